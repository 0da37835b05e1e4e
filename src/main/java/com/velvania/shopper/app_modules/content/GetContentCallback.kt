/*
 * The answer of a content page request: the page (with the id it was asked for), or the reason it
 * could not be had.
 */
package com.velvania.shopper.app_modules.content

import com.velvania.model.response.ContentHtmlResponse

interface GetContentCallback {
    fun getContentSuccess(itemData: ContentHtmlResponse?, contentId: String)
    fun getContentFailed(error: String)
}
