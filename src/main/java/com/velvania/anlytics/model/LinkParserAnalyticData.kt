/*
 * A resolved in-app link for analytics: the link's URL, the page it was followed from and the
 * label of the page it opened, such as "sepet" or "markalar".
 */
package com.velvania.anlytics.model

data class LinkParserAnalyticData(
    val url: String,
    val previousPage: String,
    val openedPage: String
)
