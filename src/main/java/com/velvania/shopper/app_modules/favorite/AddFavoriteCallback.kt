/*
 * What a screen hears back when it asked the backend to add a product to the customer's favourites:
 * the answer, its message and the product, or the answer and message of a refusal.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.ProductItem
import com.velvania.model.data.FavoriteData

interface AddFavoriteCallback {
    fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem)
    fun addFavoriteFailed(data: FavoriteData, message: String)
}
