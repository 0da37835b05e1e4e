/*
 * App-wide settings and state that live for the process: the parameters every request starts
 * from, where each product tag is drawn, the feature switches of this build, the last selected
 * tab and a few flags for the update check and the notification badge.
 */
package com.velvania.shopper

import com.velvania.model.Translation
import com.velvania.model.enum_.TagPosition
import com.velvania.shopper.util.getLocaleValue

object Config {

    /**
     * A new map on every read, so a request can add its own keys: the backend's auth token and
     * the customer's language, currency and country.
     */
    val defaultParams: HashMap<String, Any>
        get() = hashMapOf(
            "Token" to CustomerValues.token,
            "Language" to CustomerValues.appLanguage,
            "Currency" to CustomerValues.appCurrency,
            "Country" to CustomerValues.countryGeoCode
        )

    /**
     * Where each tag is drawn, keyed by tag and place: "favorite_list", "favorite_detail",
     * "new_list", "stock_list", "stock_out_list", "opportunity_list", "free_shipping_list",
     * "related_products_list", "s1_list" to "s4_list", "price_alarm_detail" and
     * "stock_alarm_detail". A tag without an entry is hidden. The app's settings give them.
     */
    var tagPositions: Map<String, TagPosition> = ApplicationsManager.appConfig().tagPositions

    /** The stock-out tag's text in each language; null leaves the screens' own text. */
    var stockOutTagText: Translation<String>? = null

    private fun tagPosition(key: String): TagPosition = tagPositions[key] ?: TagPosition.hide

    fun favoriteTagListPosition() = tagPosition("favorite_list")
    fun favoriteTagDetailPosition() = tagPosition("favorite_detail")
    fun newTagListPosition() = tagPosition("new_list")
    fun stockTagListPosition() = tagPosition("stock_list")
    fun stockOutTagListPosition() = tagPosition("stock_out_list")
    fun opportunityTagListPosition() = tagPosition("opportunity_list")
    fun freeShippingTagListPosition() = tagPosition("free_shipping_list")
    fun relatedProductsTagListPosition() = tagPosition("related_products_list")
    fun s1TagListPosition() = tagPosition("s1_list")
    fun s2TagListPosition() = tagPosition("s2_list")
    fun s3TagListPosition() = tagPosition("s3_list")
    fun s4TagListPosition() = tagPosition("s4_list")
    fun priceAlarmTagDetailPosition() = tagPosition("price_alarm_detail")
    fun stockAlarmTagDetailPosition() = tagPosition("stock_alarm_detail")

    fun stockOutTagTranslation(): String? = stockOutTagText?.getLocaleValue()

    // Switches of this build
    var multiAppName: String = ""
    var isNativeAddressActive: Boolean = true
    var isCouponListActive: Boolean = true
    var showDeliveryTimeCardView: Boolean = true

    /** The bottom bar tab last selected in this process; home at start and after a restart. */
    var lastSelectedNavigationItemId: Int = R.id.home

    var unreadNotificationCount: Int = 0
    var addressFieldsFetched: Boolean = false

    // The update check runs once per process; willControlVersion repeats it on resume once an
    // update was offered.
    var showUpdateChecker: Boolean = true
    var willControlVersion: Boolean = false

    // The product description header and footer, as loaded at start.
    var headerData: String = ""
    var footerData: String = ""
}
