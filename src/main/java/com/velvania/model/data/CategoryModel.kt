/*
 * One entry of a category, brand or content tree as the app shows it: built from the backend's
 * category records by CategoryTreeMapper, or from recommendation widgets. Every field has a
 * default, so each source fills only what it has.
 */
package com.velvania.model.data

data class CategoryModel(
    val id: String = "",
    val categoryId: String? = null,
    val name: String? = null,
    val url: String? = null,
    val img1: String? = null,
    val iconUrl: String? = null,
    val isLeaf: Boolean = false,
    val type: String? = null,
    val title: String? = null,
    val children: List<CategoryModel>? = null,
    val categoryModelList: List<CategoryModel> = emptyList(),
    val showcaseModel: Showcase? = null,
    val image: String? = null,
    val imagePrivate: String? = null,
    val mobilImage: String? = null,
    val isWebViewClickEnable: Boolean = false,
    val extraProperty: String? = null,
    val mode: String? = null,
    val code: String? = null,
    val dayCustomList: List<String>? = null,
    val videoList: List<String>? = null
)
