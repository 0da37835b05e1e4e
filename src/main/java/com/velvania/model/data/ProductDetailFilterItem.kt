/*
 * One variant feature of a product (colour, size, ...): its name and the values the customer can
 * choose, each a VariantFeature2List entry whose id is the variant to put in the cart.
 */
package com.velvania.model.data

import com.velvania.model.VariantFeature2List

data class ProductDetailFilterItem(
    val id: String? = null,
    val title: String? = null,
    val list: List<VariantFeature2List> = emptyList()
)
