/*
 * One record of the backend's category tree: its place in the tree, name, link, image, type and
 * showcase settings, with its children nested in the same shape.
 */
package com.velvania.model.response

import com.velvania.model.data.Showcase

data class NewCategoryModel(
    val id: String = "",
    val parentId: Int? = null,
    val name: String? = null,
    val url: String? = null,
    val img1: Image? = null,
    val isLeaf: Boolean? = null,
    val type: String? = null,
    val showcase: Showcase? = null,
    val children: List<NewCategoryModel>? = null
) {
    data class Image(
        val path: String? = null
    )
}
