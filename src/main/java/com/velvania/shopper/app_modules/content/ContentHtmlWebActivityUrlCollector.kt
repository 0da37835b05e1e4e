/*
 * Turns the result of a mobile-link lookup for a tapped web URL into a single navigation action
 * inside the app. The emit method first scans every returned link item into a type-to-id map and a
 * few flags, then picks one action in a fixed order: html content, phone dial, external page,
 * product gallery, product detail. A failed lookup, a success flag of false or an Error result all
 * fall back to the activity's own URL handling through checkAndOpenUrl. Null values and any other
 * ResResult states do nothing.
 */
package com.velvania.shopper.app_modules.content

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.velvania.anlytics.PreviousPage
import com.velvania.model.response.MobileLinkResponseItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.kvkk.VelvaniaSettingViewerFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.showShareOptions
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

class ContentHtmlWebActivityUrlCollector(
    private val activity: ContentHtmlWebActivity,
    private val url: String,
    private val view: WebView
) :
    FlowCollector<ResResult<MobileLinkResponseItem?>?> {
    /**
     * Receives one lookup result and performs at most one navigation action, except that each
     * content_html item is acted on as it is met during the scan.
     */
    override suspend fun emit(value: ResResult<MobileLinkResponseItem?>?) {

        when (value) {
            is ResResult.Success -> {
                // The cast assumes a successful result always carries a MobileLinkResponseItem.
                if ((value.result as MobileLinkResponseItem).success) {
                    // set once an html content item has been handled; skips the remaining actions
                    var contentHandled = false
                    var isPage = false
                    // Starts true and is cleared only by a product item, so a list with no
                    // product, tel or page item, including an empty list, opens the product
                    // gallery.
                    var isShop = true
                    var phoneNumber: String? = null
                    // Later items with the same type overwrite earlier ones, and a null type is
                    // stored under the empty key, e.g. [{type:null,type_id:"5"}] gives {"": "5"}.
                    val currentUrlMap = HashMap<String, Any>()
                    value.result.list.forEach {
                        currentUrlMap[it.type ?: ""] = it.type_id ?: ""
                        if (it.type == "product") {
                            isShop = false
                        } else if (it.type == "tel") {
                            phoneNumber = it.type_id
                        } else if (it.type == "page") {
                            isPage = true
                        } else if (it.type == "content_html") {
                            if (ApplicationsManager.isCurrentApp("BkmKitap")) {
                                // In this app, content_html items are not shown in a fragment but
                                // go through the activity's normal URL handling.
                                activity.checkAndOpenUrl(url, view)
                            } else {
                                it.type_id?.let { typeId ->
                                    val fr = VelvaniaSettingViewerFragment.newInstance(
                                        "",
                                        typeId,
                                        "",
                                        "",
                                        false,
                                        true
                                    )
                                    activity.supportFragmentManager.addFragment(
                                        fr,
                                        "VelvaniaSettingViewerFragment"
                                    )
                                }
                            }
                            // Set after either branch, so all following dial, page, gallery and
                            // detail actions are skipped.
                            contentHandled = true
                        }
                    }


                    if (!contentHandled) {
                        // A tel item takes precedence over page and product items, whatever their
                        // order in the list.
                        if (!phoneNumber.isNullOrEmpty()) {
                            // The id is prefixed with "+", so a type_id of "123" dials "tel:+123".
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$phoneNumber"))
                            view.context.startActivity(intent)
                        } else if (isPage) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // A result above zero lets the view intent start; otherwise an error
                            // toast is shown instead of starting it.
                            if (intent.showShareOptions(view.context.packageManager) > 0) {
                                view.context.startActivity(intent)
                            } else {
                                Toasty.error(
                                    view.context,
                                    view.context.resources.getString(R.string.application_not_found_for_share)
                                ).show()
                            }
                        } else if (isShop) {
                            // The gallery fragment is added only while the activity reports itself
                            // running; otherwise the result is dropped.
                            if (activity.activityRunning) {
                                val fr = ProductGalleryFragment.newInstance(
                                    null,
                                    null,
                                    null,
                                    "",
                                    PreviousPage.inApp,
                                    currentUrlMap
                                )
                                activity.supportFragmentManager.addFragment(
                                    fr,
                                    "ProductGalleryFragment"
                                )
                            }
                        } else {
                            // This branch is reached only when a product item was seen, so the
                            // "product" key exists and its value is at least an empty string.
                            val intent = ProductDetailActivity.intentData(
                                activity, currentUrlMap["product"].toString(),
                                PreviousPage.inApp
                            )
                            // Nothing starts when intentData returns null.
                            intent?.let {
                                activity.startActivity(it)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_right_medium,
                                    R.anim.nothing
                                )
                            }
                        }
                    }
                } else {
                    Logger.e("false :")
                    activity.checkAndOpenUrl(url, view)
                }
            }
        }

        // Checked separately from the Success branch so that an Error result also falls back to
        // the activity's URL handling.
        when (value) {
            is ResResult.Error -> {
                activity.checkAndOpenUrl(url, view)
            }
        }
    }
}
