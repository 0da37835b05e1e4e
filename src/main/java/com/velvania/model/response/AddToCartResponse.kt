/*
 * The backend's answer to adding a product to the cart: whether it was added, and the server
 * messages that say why not.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class AddToCartResponse(
    val success: Boolean = false,
    val message: List<Message>? = null
)
