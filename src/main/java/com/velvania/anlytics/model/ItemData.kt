/*
 * One product line inside a checkout or purchase event. Only the id is always known; name,
 * category, brand, currency, quantity and the unit price may be missing.
 */
package com.velvania.anlytics.model

data class ItemData(
    val id: String,
    val name: String?,
    val category: String?,
    val quantity: Long?,
    val brand: String?,
    val currency: String?,
    val price: Double?
)
