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
    val voucherDiscount: Double,
    val promotionName: String,
    val promotionDiscount: Double,
    val size: String,
    val salePrice: Double,
    val shippingCost: Double,
    val quantity: Int,
    val stock: Int,
    val inStock: Boolean,
)
