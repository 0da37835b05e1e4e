/*
 * One placed order as the backend lists it: its id and code, status, payment type, currency and
 * exchange rate, its lines, and the date, status name and total the order list shows. The return
 * screen also keeps the customer's general return note on it. Java-serializable, so it travels in
 * fragment arguments.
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
    var returnOrderGeneralNote: String? = null,
    var orderDate: String? = null,
    var orderStatus: String? = null,
    var totalPrice: Double? = null
) : Serializable
