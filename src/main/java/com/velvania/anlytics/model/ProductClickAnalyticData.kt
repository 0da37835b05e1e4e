/*
 * The product a user tapped in a list or widget, passed whole so each analytics service can pick
 * the fields it reports.
 */
package com.velvania.anlytics.model

import com.velvania.model.ProductItem

data class ProductClickAnalyticData(
    val product: ProductItem
)
