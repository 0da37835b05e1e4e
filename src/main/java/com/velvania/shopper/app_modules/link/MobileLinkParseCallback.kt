/*
 * What MobileLinkParsePresenter reports back to the screen that resolves a link: the loading state
 * while the backend reads the link, and a web address to open in the in-app web view (or a custom
 * tab) when the link has no screen of its own.
 */
package com.velvania.shopper.app_modules.link

interface MobileLinkParseCallback {
    fun linkParserLoading(isLoading: Boolean)
    fun openWebview(url: String)
}
