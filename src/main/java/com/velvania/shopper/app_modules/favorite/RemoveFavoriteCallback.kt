/*
 * Told how removing a product from the favourites went: the request, the backend's message and,
 * on success, the product.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.ProductItem
import com.velvania.model.data.FavoriteData

interface RemoveFavoriteCallback {
    fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem)
    fun removeFavoriteFailed(data: FavoriteData, message: String)
}
