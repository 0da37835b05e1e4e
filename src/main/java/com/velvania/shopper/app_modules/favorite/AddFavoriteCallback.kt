/*
 * Told how adding a product to the favourites went: the request, the backend's message and, on
 * success, the product.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.ProductItem
import com.velvania.model.data.FavoriteData

interface AddFavoriteCallback {
    fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem)
    fun addFavoriteFailed(data: FavoriteData, message: String)
}
