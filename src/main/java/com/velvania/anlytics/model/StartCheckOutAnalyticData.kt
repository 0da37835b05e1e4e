/*
 * The cart as it stands when checkout starts: its total price, how many products it holds, its
 * currency and one ItemData per product line.
 */
package com.velvania.anlytics.model

data class StartCheckOutAnalyticData(
    val cartPrice: Double,
    val totalProductCount: Int,
    val currency: String,
    val items: List<ItemData>
)
