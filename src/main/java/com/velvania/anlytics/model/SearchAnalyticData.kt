/*
 * A search for analytics: the searched word or code and the kind of search, such as
 * "barkod_arama" for a barcode scan.
 */
package com.velvania.anlytics.model

data class SearchAnalyticData(
    val queryWord: String,
    val searchType: String
)
