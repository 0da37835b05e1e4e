/*
 * Carries an optional delivery city, town, country, name and address, and is Serializable for Java
 * serialization.
 */
package com.velvania.model

import java.io.Serializable

data class DeliveryAddress(
    val City : String? = null,
    val Town: String? = null,
    val Country : String? = null,
    val Name: String? = null,
    val Address : String? = null
) : Serializable
