/*
 * The link part of the licence-expired notice: a tap opens the shop's website in the browser,
 * where the shop can still be reached while the app is locked.
 */
package com.velvania.shopper.main

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.util.intentBrowser

class LicenseClickableSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        ApplicationsManager.appConfig().host.intentBrowser(context)
    }
}
