/*
 * Told how loading the customer's favourites (and removing one of them) went, and when to show or
 * hide progress while FavoritesPresenter works. A screen that also adds favourites to the cart or
 * tells failures apart by code overrides the members that have an empty body.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.ProductItem
import com.velvania.model.data.AddCartData
import com.velvania.shopper.api.model.ErrorCodes

interface GetFavoritesCallback : RemoveFavoriteCallback {
    fun showProgress()
    fun showProgressWithContent()
    fun hideProgress()
    fun emptyFavoriteList()
    fun favoriteListLoadFailed(message: String)
    fun favoriteListReady(items: List<ProductItem>)
    fun onErrorWithCode(code: ErrorCodes) {}
    fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean) {}
    fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {}
}
