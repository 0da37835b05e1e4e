/*
 * The URLs of one product image in the sizes the backend serves. Java-serializable, so products and
 * variants holding it can travel as Serializable.
 */
package com.velvania.model

import java.io.Serializable

data class ProductImageItem(
    var small: String? = null,
    var medium: String? = null
) : Serializable {

    /**
     * Returns the URL of the first size in sizeList ("small" or "medium") that is set; with no
     * match it falls back to medium, then small, then "".
     */
    fun getImageBySize(sizeList: List<String>?): String {
        sizeList?.forEach { size ->
            val url = when (size) {
                "small" -> small
                "medium" -> medium
                else -> null
            }
            if (!url.isNullOrEmpty()) return url
        }
        return medium ?: small ?: ""
    }
}
