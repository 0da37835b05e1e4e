package com.velvania.model.mapper

import com.velvania.model.response.NewCategoryModel
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryTreeMapperTest {

    @Test
    fun rawTypesCollapseIntoDisplayTypesThroughTheWholeTree() {
        val types = listOf("blog", "news", "page", "fixed", "content", "brand", "model", "campaign", null)
        val tree = NewCategoryModel(
            id = "1", parentId = 0, name = "Root", type = "category",
            children = types.mapIndexed { i, t -> NewCategoryModel(id = "c$i", parentId = 1, type = t, isLeaf = true) }
        )

        val mapped = CategoryTreeMapper.newCategoryMapToCategory(listOf(tree)).single()

        assertEquals("category", mapped.type)
        assertEquals(false, mapped.isLeaf)
        assertEquals(
            listOf("content", "content", "content", "content", "content_html", "brand", "model", "category", "category"),
            mapped.categoryModelList.map { it.type }
        )
        assertEquals("1", mapped.categoryModelList.first().categoryId)
        assertEquals(emptyList<Any>(), mapped.categoryModelList.first().categoryModelList)
    }
}
