/*
 * The answer of the search-word service; each suggested product is a SearchProductModel, shown by
 * its name and opened by its id.
 */
package com.velvania.model.response

class SearchWordResponseItem {
    data class SearchProductModel(
        val id: String? = null,
        val name: String? = null
    )
}
