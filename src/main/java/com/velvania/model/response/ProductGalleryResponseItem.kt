/*
 * A page of products as the product-list services return it: the usual success flag and messages,
 * the summary (how many products match in all, across the pages), the products of the page asked
 * for, and the extra groups: the sort options (the group with id "sort") and the filter groups with
 * their values.
 */
package com.velvania.model.response

import com.velvania.model.FilterItem
import com.velvania.model.Message
import com.velvania.model.ProductItem

data class ProductGalleryResponseItem(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val summary: Summary? = null,
    val list: ArrayList<ProductItem> = ArrayList(),
    val extra: List<FilterItem>? = null
) {
    data class Summary(
        val totalRecordCount: Int? = null
    )
}
