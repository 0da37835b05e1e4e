/*
 * One placed order as the backend lists it: its id and code, status, payment type, currency and
 * exchange rate, and its lines. The return screen also keeps the customer's general return note
 * on it. Java-serializable, so it travels in fragment arguments.
 */
package com.velvania.model

import java.io.Serializable

data class OrderItem(
    var orderId: String = "",
    var orderCode: String? = null,
    var orderStatusId: String? = null,
    var paymentTypeId: String? = null,
    var currency: String? = null,
    var exchangeRate: Double? = null,
    var orderDetails: ArrayList<OrderDetailItem>? = null,
    var returnOrderGeneralNote: String? = null
) : Serializable
