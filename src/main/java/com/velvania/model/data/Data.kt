/*
 * One product of a smart recommendation as the recommendation service hands it over: its id, name,
 * image, link, current and original price, discount and currency.
 */
package com.velvania.model.data

data class Data(
    val item_id: String? = null,
    val name: String? = null,
    val image_url: String? = null,
    val url: String? = null,
    val price: Double? = null,
    val original_price: Double? = null,
    val discount: Double? = null,
    val currency: String? = null
)
