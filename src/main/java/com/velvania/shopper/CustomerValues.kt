/*
 * The customer's session and choices, shared by every screen. What must outlive the process (the
 * logged-in customer, their tokens, login channel and approvals, the chosen language, currency,
 * country, delivery area and addresses, the push token and the basket id) is kept in Share under
 * the property's name; everything else is set from the backend at start and lives in memory.
 * This build's defaults offer phone, member, dealer, Facebook and Google sign-in and delivery
 * areas, with Türkiye as the country. A customer is logged in while a customer id is stored.
 */
package com.velvania.shopper

import android.text.TextUtils
import android.view.View
import com.velvania.model.data.CategoryModel
import com.velvania.shopper.util.Share
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object CustomerValues {

    /**
     * One entry of the per-country defaults: a country code with the language and currency that
     * picking that country switches to.
     */
    data class CountryDefault(
        val code: String? = null,
        val lang: String? = null,
        val currency: String? = null
    )

    // Each stored property reads and writes Share under its own name.
    private fun stored(default: String) = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = Share.getString(property.name, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = Share.put(property.name, value)
    }

    private fun stored(default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = Share.getBoolean(property.name, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = Share.put(property.name, value)
    }

    private fun stored(default: Long) = object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = Share.getLong(property.name, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = Share.put(property.name, value)
    }

    // The customer
    var customerId: String by stored("")
    var customerName: String by stored("")
    var customerSurname: String by stored("")
    var customerEmail: String by stored("")
    var customerPhoneNumber: String by stored("")
    var customerPicUrl: String by stored("")
    var customerFacebookId: String by stored("")
    var customerGoogleId: String by stored("")
    var customerGroupId: String by stored("")
    var customerBirthDay: String? = null
    var customerGender: String? = null

    val isLogin: Boolean
        get() = customerId.isNotEmpty()

    // The session: mobileToken is the customer's, token and tokenEndTime the backend's auth token.
    var mobileToken: String by stored("")
    var token: String by stored("")
    var tokenEndTime: Long by stored(0L)
    var fcmToken: String by stored("")

    var loginChannel: String by stored("")
    var isLoginFacebook: Boolean by stored(false)
    var isLoginGoogle: Boolean by stored(false)

    var isKvkkApproved: Boolean by stored(false)
    var kvkkCustomerLastApproval: Long by stored(0L)
    /** When the shop last changed its KVKK text (1 December 2025); an earlier approval is asked again. */
    var kvkkLastChange: Long = 1_764_547_200_000L

    // Choices
    var appLanguage: String by stored(Locale.getDefault().language)
    var appCurrency: String by stored("")
    var countryGeoCode: String by stored("TR")
    var countryName: String by stored("")
    var countryDefaults: List<CountryDefault>? = null
    var ipConstantLanguage: Boolean = false
    var ipConstantCurrency: Boolean = false

    /** The backend's name for the app language, as the language picker lists it. */
    val languageDisplayName: String
        get() = InitConstants.itemsLanguages.firstOrNull { it.id == appLanguage }?.name ?: ""

    fun isCurrentLanguageRTL(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale(appLanguage)) == View.LAYOUT_DIRECTION_RTL

    // Location-based shipping
    var isActiveLocationBasedShipping: Boolean = true
    var selectedCityCode: String by stored("")
    var selectedCityName: String by stored("")
    var selectedTownCode: String by stored("")
    var selectedTownName: String by stored("")
    var selectedDistrictCode: String by stored("")
    var selectedDistrictName: String by stored("")
    var deliveryTimeDesc: String by stored("")

    var deliveryAddressId: String by stored("")
    var invoiceAddressId: String by stored("")

    var basketId: String by stored("")
    var cartWebviewUrl: String = ""

    /** "1" while the evaluation prompt may show, else the id of the product already rated. */
    var productEvaluationForVisible: String by stored("1")

    var willShowWelcomeMessage: Boolean = false
    var deepLinkFromNotification: String = ""
    var isNewOrder: Boolean = false
    var brandList: ArrayList<CategoryModel>? = null
    var bannerSlideTime: Int? = 0

    // Decimal places in formatted prices, for product lists and for orders.
    var virguleChar: String = "2"
    var virguleCharOrder: String = "2"

    // What the backend turns on
    var isActiveLoginByPhone: Boolean = true
    var isActiveMemberRegister: Boolean? = true
    var isActiveDealerRegister: Boolean? = true
    var isActiveFacebookLogin: Boolean? = true
    var isActiveGoogleLogin: Boolean? = true

    var activeFilterCount: Boolean = false

    fun isActiveFilterCount(): Boolean = activeFilterCount

    var visilabsEnabled: Boolean = false
    var segmentifyShowcaseWidgetEnabled: Boolean = false
    var segmentifyProductGalleryWidgetEnabled: Boolean = false
    var segmentifyNotFoundPageWidgetEnabled: Boolean = false
    var segmentifyBasketPageWidgetEnabled: Boolean = false
    var insiderSmartRecommendationEnabled: Boolean = false
    var insiderSmartRecommendationShowcaseWidgetEnabled: Boolean = false
    var insiderSmartRecommendationProductGalleryWidgetEnabled: Boolean = false
    var insiderSmartRecommendationBasketPageWidgetEnabled: Boolean = false

    /**
     * Forgets the customer: identity, customer token, login channel and approval. The backend's
     * auth token, the choices and the delivery selections stay.
     */
    fun clearCustomerInformations() {
        customerId = ""
        customerName = ""
        customerSurname = ""
        customerEmail = ""
        customerPhoneNumber = ""
        customerPicUrl = ""
        customerFacebookId = ""
        customerGoogleId = ""
        customerGroupId = ""
        customerBirthDay = null
        customerGender = null
        mobileToken = ""
        loginChannel = ""
        isLoginFacebook = false
        isLoginGoogle = false
        isKvkkApproved = false
        kvkkCustomerLastApproval = 0L
    }

    /** Forgets the chosen delivery area and time, as after a change of country. */
    fun clearLocationBasedShippingSelections() {
        selectedCityCode = ""
        selectedCityName = ""
        selectedTownCode = ""
        selectedTownName = ""
        selectedDistrictCode = ""
        selectedDistrictName = ""
        deliveryTimeDesc = ""
    }
}
