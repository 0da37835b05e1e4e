/*
 * The answer of the search-word service; each suggested product is a SearchProductModel, opened by
 * its id.
 */
package com.velvania.model.response

class SearchWordResponseItem {
    data class SearchProductModel(
        val id: String? = null
    )
}
