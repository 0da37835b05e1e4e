/*
 * One favourite request: the product (and variant, when one was chosen) to add to or remove from
 * the customer's favourites.
 */
package com.velvania.model.data

data class FavoriteData(
    val productId: String,
    val variantId: String? = null
)
