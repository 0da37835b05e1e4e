/*
 * A completed order for analytics: its order code, total price and currency, and one ItemData per
 * product line.
 */
package com.velvania.anlytics.model

data class PurchaseAnalyticData(
    val orderCode: String,
    val price: Double,
    val currency: String,
    val items: List<ItemData>
)
