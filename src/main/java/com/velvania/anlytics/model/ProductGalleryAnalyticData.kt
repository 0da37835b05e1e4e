/*
 * A product list page as it was viewed: its title, the applied filters as text, the total number
 * of matching products, the page it was opened from, its path (for example "Search/shoes"), the
 * filtered category and the products shown.
 */
package com.velvania.anlytics.model

import com.velvania.model.ProductItem

data class ProductGalleryAnalyticData(
    val listName: String,
    val filters: String,
    val totalProductCount: Int,
    val previousPage: String,
    val path: String,
    val category: String,
    val products: List<ProductItem>
)
