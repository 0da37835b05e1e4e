/*
 * The backend's answer to a slider's category request: the usual success flag and messages, and
 * the category tree as root records with their children nested, cut at the depth asked for.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class NewCategorySystemResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val data: List<NewCategoryModel>? = null
)
