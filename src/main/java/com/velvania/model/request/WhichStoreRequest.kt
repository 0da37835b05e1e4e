/*
 * Asks which stores have a product: the product's code and, for a variant product, the chosen
 * variant.
 */
package com.velvania.model.request

data class WhichStoreRequest(
    val productCode: String,
    val variantId: String? = null
)
