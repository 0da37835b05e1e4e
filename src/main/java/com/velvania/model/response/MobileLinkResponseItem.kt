/*
 * The backend's reading of a web address of the shop: whether it knew it, and what the address
 * points at as type and id pairs (a product, a category, a content page, a phone number...).
 */
package com.velvania.model.response

import com.velvania.model.TypeItem

data class MobileLinkResponseItem(
    val success: Boolean = false,
    val list: List<TypeItem> = emptyList()
)
