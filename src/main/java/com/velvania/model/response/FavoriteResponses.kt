/*
 * The backend's favourite answers: the customer's favourite products, and the outcome of adding
 * or removing one (with the product it was about).
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.ProductItem

data class GetFavoritesResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val list: List<ProductItem>? = null
)

data class FavoriteResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: ProductItem? = null
)
