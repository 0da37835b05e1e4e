/*
 * One cart change for analytics: the product, its unit price with VAT, the currency, the list the
 * change was made from and how many units were added or removed. The same shape serves both
 * directions.
 */
package com.velvania.anlytics.model

data class AddToCartAnalyticData(
    val productId: String,
    val productName: String,
    val price: Double,
    val currency: String,
    val brand: String,
    val category: String,
    val list: String,
    val quantity: Double
)
