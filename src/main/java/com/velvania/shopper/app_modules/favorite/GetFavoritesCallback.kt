/*
 * Told how loading the customer's favourites (and removing one of them) went, and when to show or
 * hide progress while FavoritesPresenter works.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.ProductItem

interface GetFavoritesCallback : RemoveFavoriteCallback {
    fun showProgress()
    fun showProgressWithContent()
    fun hideProgress()
    fun emptyFavoriteList()
    fun favoriteListLoadFailed(message: String)
    fun favoriteListReady(items: List<ProductItem>)
}
