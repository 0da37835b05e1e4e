/*
 * One parsed link target: what kind of destination it is (product, category, page, tel, ...) and
 * the id or value that goes with it.
 */
package com.velvania.model

data class TypeItem(
    val type: String? = null,
    val type_id: String? = null
)
