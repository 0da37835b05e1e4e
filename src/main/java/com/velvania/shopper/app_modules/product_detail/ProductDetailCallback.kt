/*
 * What a ProductDetailPresenter reports back to its screen: the loaded product and its variant
 * features (or why there is none), the outcome of an add to cart, and when to show or hide the
 * progress.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.ProductItem
import com.velvania.model.data.AddCartData
import com.velvania.model.data.ProductDetailFilterItem

interface ProductDetailCallback {
    fun loadProductSuccess(product: ProductItem, filterList: List<ProductDetailFilterItem>?)
    fun loadProductError(message: String)
    fun loadProductNullData()
    fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean)
    fun addToCartFailed(data: AddCartData, message: String, errorCode: String)
    fun showProgress()
    fun showProgressWithContent()
    fun hideProgress()
}
