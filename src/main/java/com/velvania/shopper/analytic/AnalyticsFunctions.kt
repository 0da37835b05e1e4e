/*
 * The screens' one entry point for analytics events. Each call hands its event to AnalyticsManager,
 * which passes it on to every registered analytics service (Segmentify among them). Events the
 * manager has a method of the same kind for go there unchanged; a screen view, a language or
 * currency change, a rating, a tapped notification and a followed link have none, so they go to
 * the nearest one: screens as custom events under their screen name, language and currency as the
 * app's new language and currency pair, a rating as a product-detail event, and a tapped
 * notification or a followed link as a click event; these last three carry their fields in the
 * event's map.
 */
package com.velvania.shopper.analytic

import com.velvania.anlytics.AnalyticsManager
import com.velvania.anlytics.model.AddToCartAnalyticData
import com.velvania.anlytics.model.CurrencyAnalyticData
import com.velvania.anlytics.model.LanguageAnalyticData
import com.velvania.anlytics.model.LinkParserAnalyticData
import com.velvania.anlytics.model.LogoutAnalyticData
import com.velvania.anlytics.model.NotificationAnalyticData
import com.velvania.anlytics.model.ProductGalleryAnalyticData
import com.velvania.anlytics.model.RatingAnalyticData
import com.velvania.anlytics.model.SearchAnalyticData
import com.velvania.anlytics.model.SignUpAnalyticData
import com.velvania.anlytics.model.StartCheckOutAnalyticData
import com.velvania.anlytics.model.ViewCartAnalyticData
import com.velvania.shopper.CustomerValues
import java.util.HashMap

object AnalyticsFunctions {

    /** A screen was shown; the name is the screen's label, such as "sepet" or "anasayfa". */
    fun screen(screenName: String) = AnalyticsManager.relatedCustomEvent(screenName)

    /** The service counter screen was shown. */
    fun hizmet_sayaci_ekranı() = screen("hizmet_sayaci_ekrani")

    fun relatedCustomEvent(pageName: String) = AnalyticsManager.relatedCustomEvent(pageName)

    fun relatedLogin(parameters: HashMap<String, String>) = AnalyticsManager.relatedLogin(parameters)

    fun relatedCustomBasketEvent(parameters: HashMap<String, String>) =
        AnalyticsManager.relatedCustomBasketEvent(parameters)

    fun logout(data: LogoutAnalyticData) = AnalyticsManager.logout(data)

    fun signUp(data: SignUpAnalyticData) = AnalyticsManager.signUp(data)

    fun search(data: SearchAnalyticData) = AnalyticsManager.search(data)

    fun addToCart(data: AddToCartAnalyticData) = AnalyticsManager.addToCart(data)

    fun removeToCart(data: AddToCartAnalyticData) = AnalyticsManager.removeToCart(data)

    fun viewCart(data: ViewCartAnalyticData) = AnalyticsManager.viewCart(data)

    fun checkOut(data: StartCheckOutAnalyticData) = AnalyticsManager.beginCheckout(data)

    /** A product list page was shown with the products in data. */
    fun viewItemList(data: ProductGalleryAnalyticData) = AnalyticsManager.productGallery(data)

    /**
     * The new language goes out with the customer's currency. Callers send the event either before
     * or after storing the new language, so the language is taken from data, never from
     * CustomerValues.
     */
    fun language(data: LanguageAnalyticData) =
        AnalyticsManager.appInfo(data.languageCode, CustomerValues.appCurrency)

    /** As language: the new currency from data, with the customer's language. */
    fun currency(data: CurrencyAnalyticData) =
        AnalyticsManager.appInfo(CustomerValues.appLanguage, data.currencyCode)

    fun rating(data: RatingAnalyticData) = AnalyticsManager.relatedCustomDetailEvent(
        hashMapOf(
            "rating" to data.rating.toString(),
            "productId" to data.productId,
            "productName" to data.productName,
            "categoryName" to data.categoryName,
            "isNameDisplayed" to data.isNameDisplayed.toString()
        )
    )

    /** A tapped push notification: its title and body, the page it opened and the action. */
    fun notification(data: NotificationAnalyticData) = AnalyticsManager.relatedCustomBannerClick(
        hashMapOf(
            "notificationTitle" to data.notificationTitle,
            "notificationBody" to data.notificationBody,
            "openedPage" to data.openedPage,
            "action" to data.action
        )
    )

    /** A followed in-app link: its URL, the page it was followed from and the page it opened. */
    fun linkParser(data: LinkParserAnalyticData) = AnalyticsManager.relatedCustomBannerClick(
        hashMapOf(
            "url" to data.url,
            "previousPage" to data.previousPage,
            "openedPage" to data.openedPage
        )
    )
}
