/*
 * One home-page recommendation section: its title, which the showcase matches against its
 * "segmentify,<title>" placeholder rows, and the products it shows.
 */
package com.velvania.segmentify.model

import com.velvania.model.ProductItem

data class ShowcaseSegmentifyModel(
    val title: String,
    val items: List<ProductItem>
)
