/*
 * A page of products as the product-list services return it.
 */
package com.velvania.model.response

import com.velvania.model.ProductItem

data class ProductGalleryResponseItem(
    val success: Boolean? = null,
    val list: ArrayList<ProductItem> = ArrayList()
)
