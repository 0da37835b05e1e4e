/*
 * The shop's settings as the backend hands them over at start: which features, pickers and
 * buttons show, price and stock rules, basket rows and the texts some screens show. Each value
 * keeps this build's default until a start-up load sets it: the shop has the coupon list, points,
 * member messages and its store list on; product lists add to the cart with a quantity and show the
 * page-up button; the basket shows its lines, the free-shipping banner under 500, the discount
 * coupon, favour coupon and cart campaign rows, and coupon rain; sign-in needs 6 characters and a
 * social sign-in asks for KVKK consent, which is also forced on start; Turkish with TRY and USD,
 * country and currency pickers; returns name their cargo company and code; the last order's review
 * prompt, the daily store reminder and the notifications bell beside the home search bar are on.
 * The coupon rain a customer won is kept in Share, so it lasts its day across restarts.
 */
package com.velvania.shopper

import com.google.gson.Gson
import com.velvania.model.CommonPageItem
import com.velvania.model.LocalNotification
import com.velvania.model.Translation
import com.velvania.model.data.KuponYagmuru
import com.velvania.model.enum_.BottomActionButtonType
import com.velvania.shopper.util.Share

object InitConstants {

    data class Language(val id: String = "", val name: String = "")

    data class Currency(val id: String = "")

    /** A text that may carry HTML. */
    data class TranslatedText(val text: String? = null)

    data class AppVariables(val contact_us: Translation<String>? = null)

    data class B2bProductDetails(
        val productList: String? = null,
        val translation: Translation<TranslatedText>? = null
    )

    data class ActionButton(val icon: String? = null, val url: String? = null)

    data class BottomActionButton(val actionButton: ActionButton? = null)

    data class SearchBarHomeExtraAction(
        val type: String? = null,
        val icon: String? = null,
        val needLogin: String? = null,
        val url: String? = null
    )

    data class CustomizeItem(val key: String? = null, val isRequired: String? = null)

    data class LoginCustomizeSettings(val customize: List<CustomizeItem?>? = null)

    data class LoginAlertMessage(val translation: Translation<TranslatedText>? = null)

    /** Whether the forgot-password link is offered for phone and for mail login. */
    data class SifremiUnuttumAktif(val phone: Boolean? = null, val mail: Boolean? = null)

    data class UserRegistrationWebview(
        val forceWebView: String? = null,
        val webViewUrl: String? = null,
        val handleUrl: String? = null
    )

    data class MessageProductRepetition(val message: Translation<String>? = null)

    data class ReturnMessage(
        val enabled: String? = null,
        val translation: Translation<TranslatedText>? = null
    )

    /** One of the s1 to s4 product tags: its text and the product flag that switches it on. */
    data class TagData(val title: String? = null, val relationTag: String? = null)

    // Start-up and session
    var forceUpdate: String = "0"
    var willNotUpdateControl: Boolean = false
    var forceLogin: Boolean = false
    var forceDealer: Boolean? = null
    var forceKvkkApprove: Boolean = true
    var localNotification: List<LocalNotification>? = listOf(
        LocalNotification("store", true, "Mağazalarımız sizi bekliyor", "Yeni sezon ürünleri en yakın mağazamızda.", 1, "10:00", 0)
    )
    var appVariables: AppVariables? = null

    // Language, currency and country pickers
    var itemsLanguages: ArrayList<Language> = arrayListOf(Language("tr", "Türkçe"))
    var itemsCurrencies: ArrayList<Currency> = arrayListOf(Currency("TRY"), Currency("USD"))
    var showLanguage: Boolean = false
    var showCurrency: Boolean = true
    var showCountry: Boolean = true

    // Login
    var loginMinimumCharacter: Int = 6
    var loginAlertMessage: LoginAlertMessage? = null
    var loginCustomizeSettings: LoginCustomizeSettings? = LoginCustomizeSettings(listOf(CustomizeItem("Kvkk", "1")))
    var sifremiUnuttumAktif: SifremiUnuttumAktif? = null
    var userRegistrationWebview: UserRegistrationWebview? = null

    // Home page and search bar
    var homepageSeparatorThickness: Int? = null
    var showNewListFeature: String? = null
    var showOpportunityCounter: Boolean? = null
    var stockOutProductsHide: Boolean = false
    var anasayfadaurundegerlendirmegoster: String? = "1"
    var bottomActionButtonType: BottomActionButtonType? = BottomActionButtonType.PAGE_UP_ONLY
    var bottomActionButton: BottomActionButton? = null
    var searchBarHomeExtraAction: SearchBarHomeExtraAction? =
        SearchBarHomeExtraAction(type = "notifications", icon = "android.resource://com.velvania.shopper/drawable/ic_notification_bell")
    var hideBarcodeIconFromSearchBar: Boolean = false
    var hideMicrophoneIconFromSearchBar: Boolean = false
    var categoryBanner: String? = null
    var showCategoryChildCount: Boolean? = null

    // Product lists and prices
    var imageSizeList: List<String>? = null
    var minImageRatio: Float? = null
    var showBrandInProductList: Boolean? = null
    var showAddCartInList: Boolean? = true
    var showQuantityCustomizationInProductList: Boolean? = true
    var hideDiscountPercentView: Boolean? = null
    var hidePricesIfNoLogin: Boolean? = null
    var hidePricesIfNoStock: Boolean? = null
    var stockBelowZero: Boolean = false
    var creditCardSpecialDiscount: Double? = null
    var specialDiscountInTheCart: Translation<String>? = null
    var freeShippingLimit: String = "500"
    var b2bProductDetails: B2bProductDetails? = null
    var s1TagData: TagData? = null
    var s2TagData: TagData? = null
    var s3TagData: TagData? = null
    var s4TagData: TagData? = null
    var productDetailCssAndJs: Boolean? = null

    // Basket
    var basketItems: ArrayList<CommonPageItem> = arrayListOf(
        CommonPageItem(type = "cart_items"),
        CommonPageItem(
            type = "cargo_free_info",
            belowLimit = Translation(en = "\$limit\$\$target_currency\$ more for free shipping", default = "Ücretsiz kargo için \$limit\$\$target_currency\$ kaldı")
        ),
        CommonPageItem(type = "discount_coupon"),
        CommonPageItem(type = "coupon_favor"),
        CommonPageItem(type = "campaign_list")
    )
    var minCartPrice: Double = 0.0
    var openCartInWebview: Boolean = false
    var productRunningOutCount: Int = 0
    var isActiveMessageProductRepetition: Boolean = false
    var messageProductRepetition: MessageProductRepetition? = null
    var adressayfasiniwebviewgoster: String? = null
    var kuponYagmuruEnabled: Boolean = true
    var kuponYagmuruCouponCodes: List<String> = listOf("KUPON25", "INDIRIM50")

    /** The coupon rain the customer won; a fresh KuponYagmuru while none is stored. */
    var kuponYagmuru: KuponYagmuru
        get() = Gson().fromJson(Share.getString("kuponYagmuru", "{}"), KuponYagmuru::class.java)
        set(value) = Share.put("kuponYagmuru", Gson().toJson(value))

    // Orders and account
    var orderDetailUrl: String = ""
    var returnEntegrationActive: String? = "1"
    var returnMessage: ReturnMessage? = ReturnMessage(
        "1", Translation(default = TranslatedText("İade talebiniz alındı. %KargoFirmasi% ile %iAdeKodu% iade koduyla gönderebilirsiniz."))
    )
    var isActiveCouponList: Boolean = true
    var pointSystem: String? = "1"
    var uyeMesajAktif: Boolean? = true
    var showBranchOffices: Boolean? = true
}
