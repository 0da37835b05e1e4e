/*
 * Link helpers: appending query parameters, handing the logged-in customer's token to the shop's
 * own pages (and never to other sites), spotting PDF links, and opening links outside the app.
 */
package com.velvania.shopper.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues

/** The URL ready for one more "name=value": with "&" when it has a query already, else with "?". */
fun String.urlParameterHelper(): String = if (contains("?")) "$this&" else "$this?"

/**
 * For a logged-in customer and a page of the shop's own host, the URL with the customer's token
 * added, so the page opens logged in; any other URL is returned unchanged.
 */
fun String.urlWithUserLoginSafety(): String {
    val shopHost = Uri.parse(ApplicationsManager.appConfig().host).host?.removePrefix("www.")
    val isShopPage = !shopHost.isNullOrEmpty() && isOnHost(shopHost)
    return if (CustomerValues.isLogin && isShopPage) {
        urlParameterHelper() + "token=" + CustomerValues.mobileToken
    } else {
        this
    }
}

/** True when the link's host is shopHost itself or one of its subdomains, not a host that only contains it. */
fun String.isOnHost(shopHost: String): Boolean {
    val host = Uri.parse(this).host ?: return false
    return host == shopHost || host.endsWith(".$shopHost")
}

/** True when the link's path ends with ".pdf" (any case), whatever its query. */
fun String.isPdf(): Boolean = substringBefore('?').endsWith(".pdf", ignoreCase = true)

/** Opens the link in the device's browser; the context need not be an activity. */
fun String.intentBrowser(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** How many installed activities can handle this intent. */
fun Intent.showShareOptions(packageManager: PackageManager): Int =
    packageManager.queryIntentActivities(this, 0).size
