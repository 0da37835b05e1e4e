/*
 * The cart as shown when the cart screen renders: its total price, its currency and the cart's
 * product lines as the cart service returned them.
 */
package com.velvania.anlytics.model

import com.velvania.model.response.GetCartResponseItem

data class ViewCartAnalyticData(
    val cartPrice: Double,
    val currency: String,
    val products: List<GetCartResponseItem.DataBean.ProductsBean>
)
