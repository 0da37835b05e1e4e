/*
 * Adding products to the cart from a product list that has no product screen (the basket's
 * favourites strip): the variant chosen so far (name, id, type), the variant picker's adapter, the
 * variant chosen for each product of the list (selectedVariantList, by position), and the calls
 * that add a product, open the variant picker and report a product that could not be loaded.
 */
package com.velvania.shopper.app_modules.add_to_cart

import android.content.Context
import android.view.LayoutInflater
import com.velvania.model.ProductItem
import com.velvania.shopper.app_modules.basket.BasketAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.adapter.VariantAdapter

interface AddToCart {
    var variantName: String?
    var variantId: String?
    var variantTypeId: String?
    var selectVariantAdapter: VariantAdapter?
    var selectedVariantList: ArrayList<AddToCartImpl.SelectedVariantBasket>

    /** Starts the list with one empty choice for each of its defaultValue products. */
    fun setDefaultValue(defaultValue: Int)

    fun setup(context: Context, presenter: ProductDetailPresenter?, layoutInflater: LayoutInflater, adapter: BasketAdapter)

    fun addToBasket(item: ProductItem, position: Int, openProductDetail: (ProductItem) -> Unit)

    fun openVariant(isFirst: Boolean, item: ProductItem, position: Int)

    fun loadProductFailed(message: String)
}
