/*
 * The backend's plain answer for requests that only report an outcome: the success flag, the
 * server messages, and whatever list of data the request hands back (read as JSON maps).
 */
package com.velvania.model.response

import com.velvania.model.Message

data class ClassicResponseItem(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val data: List<Any>? = null
)
