/*
 * Holds one product's identity, display, price, discount, size, shipping and stock values as an
 * immutable data class, so equality and copy cover every field.
 */
package com.velvania.insider.model

data class InsiderProductObjectData(
    val id: String,
    val name: String,
    val imageUrl: String,
    val price: Double,
    val currency: String,
    val color: String,
    val voucherName: String,
    val setVoucherDiscount: Double,
    val setPromotionName: String,
    val setPromotionDiscount: Double,
    val setSize: String,
    val setSalePrice: Double,
    val setShippingCost: Double,
    val setQuantity: Int,
    val setStock: Int,
    val setInStock: Boolean,
)
