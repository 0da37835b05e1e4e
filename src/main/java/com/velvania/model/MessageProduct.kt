/*
 * The product a customer message is about, handed to the message sheet through fragment arguments
 * (hence Java-serializable). The messages screen only carries it along; it reads none of its
 * fields.
 */
package com.velvania.model

import java.io.Serializable

class MessageProduct : Serializable
