/*
 * The backend's answer to adding a product to the cart: whether it was added, the server
 * messages that say why not, and the cart's item count after it.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class AddToCartResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: AddToCardResponseItem.Item? = null
)
