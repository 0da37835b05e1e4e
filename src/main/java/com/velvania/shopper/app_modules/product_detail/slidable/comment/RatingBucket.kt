/*
 * Holds how many ratings a given star value received.
 */
package com.velvania.shopper.app_modules.product_detail.slidable.comment

data class RatingBucket(
	val stars: Int,
	val count: Int
)
