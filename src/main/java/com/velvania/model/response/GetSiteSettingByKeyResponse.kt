/*
 * The backend's answer to a site setting asked for by key: the usual success flag and messages,
 * and the setting itself, its key and its value as plain text. A key the shop has no setting for
 * comes back unsuccessful, without data.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class GetSiteSettingByKeyResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val data: Setting? = null
) {
    data class Setting(
        val key: String? = null,
        val value: String? = null
    )
}
