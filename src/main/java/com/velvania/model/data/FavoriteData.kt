/*
 * The backend's answer to a favourite being added or removed, as the favourite callbacks receive
 * it: the product it was about.
 */
package com.velvania.model.data

data class FavoriteData(
    val product_id: String? = null
)
