/*
 * The backend's answer to an order list request: the success flag, the server messages and the
 * orders in the asked date range.
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.OrderItem

data class GetOrderResponseResponseItem(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<OrderItem> = emptyList()
)
