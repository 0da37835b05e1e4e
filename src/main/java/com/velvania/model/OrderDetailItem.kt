/*
 * One line of a placed order: the product, its variant properties, the price it sold at and the
 * quantity, plus the return state the return screen keeps on it (ticked, count, reason, note) and
 * what the backend says about returning it. Java-serializable, as part of a serializable order.
 */
package com.velvania.model

import java.io.Serializable

data class OrderDetailItem(
    var orderProductId: String? = null,
    var productId: String? = null,
    var productName: String? = null,
    var imageUrl: String? = null,
    var property1: String? = null,
    var property2: String? = null,
    var sellingPrice: Double? = null,
    var sellingCurrencyExchangeRate: Double? = null,
    var quantity: String? = null,
    var stockUnit: String? = null,
    var isReturnable: Boolean? = null,
    var returnedProductCount: Int? = null,
    var returnStatusMessage: String? = null,
    var checked: Boolean = false,
    var returnOrderCount: Int = 1,
    var reasonId: String? = null,
    var returnOrderNote: String? = null
) : Serializable
