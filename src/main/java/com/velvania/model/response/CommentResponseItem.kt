/*
 * The backend's answer to a product's comment list: the outcome and the comments, each with its
 * writer's display name, title, text, star rating (1 to 5) and date.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class CommentResponseItem(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val data: List<CommentItem>? = null
) {
    data class CommentItem(
        val id: String? = null,
        val name: String? = null,
        val title: String? = null,
        val comment: String? = null,
        val rate: Float = 0f,
        val date: String? = null
    )
}
