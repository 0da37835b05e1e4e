/*
 * One titled row of product cards under a product, in a gallery or in the cart. ready turns true
 * once the row's products are loaded; until then the row shows a spinner.
 */
package com.velvania.model.data

import com.velvania.model.ProductItem

data class ProductDetailShowcaseModel(
    val title: String = "",
    val list: ArrayList<ProductItem> = ArrayList(),
    var ready: Boolean = false
)
