/*
 * Converts response category records into CategoryModel trees, recursing into each item's children
 * and collapsing the raw type string into a smaller set of display types.
 */
package com.velvania.model.mapper

import com.velvania.model.data.CategoryModel
import com.velvania.model.response.NewCategoryModel

object CategoryTreeMapper {

    /**
     * Blog, news, page and fixed all collapse to content, while content itself becomes
     * content_html; any unlisted or empty type falls through to category.
     */
    private fun displayType(type: String): String {
        return when (type) {
            "blog" -> "content"
            "news" -> "content"
            "page" -> "content"
            "brand" -> "brand"
            "fixed" -> "content"
            "model" -> "model"
            "content" -> "content_html"
            else -> "category"
        }
    }

    fun newCategoryMapToCategory(list: List<NewCategoryModel>): List<CategoryModel> {
        // A null children list gives an empty list, and a null isLeaf is read as false.
        return list.map { item ->
            CategoryModel(
                id = item.id,
                categoryId = item.parentId.toString(),
                name = item.name,
                url = item.url,
                img1 = item.img1?.path,
                isLeaf = item.isLeaf ?: false,
                type = displayType(item.type ?: ""),
                title = item.img1?.path,
                categoryModelList = item.children?.let { newCategoryMapToCategory(it) }
                    ?: emptyList(),
                showcaseModel = item.showcase
            )
        }
    }
}
