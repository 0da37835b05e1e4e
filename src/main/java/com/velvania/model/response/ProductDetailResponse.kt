/*
 * The backend's answer for one product's page: the product, its variant features, its
 * personalization fields and the showcase rows to show under it (each row's title and the service
 * and query that fill it).
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductItem
import com.velvania.model.data.ProductDetailFilterItem

data class ProductDetailResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val product: ProductItem? = null,
    val filters: List<ProductDetailFilterItem>? = null,
    val personalization: List<PersonalizationItem>? = null,
    val showcases: List<ShowcaseSlot>? = null
) {
    data class ShowcaseSlot(
        val title: String = "",
        val api: String = "",
        val params: HashMap<String, Any?> = HashMap()
    )
}
