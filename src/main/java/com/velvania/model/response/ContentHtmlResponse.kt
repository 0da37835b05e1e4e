/*
 * The backend's answer for one content page asked for by id: the usual success flag and messages,
 * and the page's title and HTML content.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class ContentHtmlResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val data: Content? = null
) {
    data class Content(
        val id: String? = null,
        val title: String? = null,
        val content: String? = null
    )
}
