/*
 * A product rating sent with a comment: the whole-star rating, the product's id, name and
 * category, and whether the commenter chose to show their name.
 */
package com.velvania.anlytics.model

data class RatingAnalyticData(
    val rating: Int,
    val productId: String,
    val productName: String,
    val categoryName: String,
    val isNameDisplayed: Boolean
)
