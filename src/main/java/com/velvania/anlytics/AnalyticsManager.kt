/*
 * Fans app analytics events out to every registered AnalyticsDelegate. A service registers itself
 * once it is set up; from then on each event call here is passed, with the same arguments, to all
 * registered delegates in the order they registered. With no delegate registered an event goes
 * nowhere. Registering the same delegate again changes nothing, so it still gets each event once.
 */
package com.velvania.anlytics

import com.google.firebase.messaging.RemoteMessage
import com.velvania.anlytics.model.AddFavoriteAnalyticData
import com.velvania.anlytics.model.AddPaymentInfoData
import com.velvania.anlytics.model.AddToCartAnalyticData
import com.velvania.anlytics.model.ContenViewAnalyticData
import com.velvania.anlytics.model.LoginAnalyticData
import com.velvania.anlytics.model.LogoutAnalyticData
import com.velvania.anlytics.model.ProductClickAnalyticData
import com.velvania.anlytics.model.ProductGalleryAnalyticData
import com.velvania.anlytics.model.PurchaseAnalyticData
import com.velvania.anlytics.model.SearchAnalyticData
import com.velvania.anlytics.model.SignUpAnalyticData
import com.velvania.anlytics.model.StartCheckOutAnalyticData
import com.velvania.anlytics.model.ViewCartAnalyticData

import java.util.HashMap

/**
 * Being a Kotlin object, it is one instance for the whole process, so every screen and service
 * sees the same delegate set.
 */
object AnalyticsManager {

    /**
     * Membership goes by the delegates' equals and hashCode: an equal delegate is not added twice,
     * while two unequal instances of one service each stay registered and each receive every
     * event.
     */
    private val delegates = LinkedHashSet<AnalyticsDelegate>()

    /**
     * Nothing is replayed: a delegate registered late misses every event sent before its
     * registration. The Boolean from add is dropped, so callers cannot tell a fresh registration
     * from a repeat.
     */
    fun registerDelegate(delegate: AnalyticsDelegate) {
        delegates.add(delegate)
    }

    /**
     * Each event method below is an expression body over forEach and returns Unit. If a delegate
     * throws, the loop stops there, the delegates after it miss that event and the exception
     * reaches the caller.
     */
    fun initCompleted() = delegates.forEach { it.initCompleted() }

    /**
     * All five values, isLogin included, pass through untouched; nothing here checks, trims or
     * defaults them.
     */
    fun updateUserRegister(
        customerName: String,
        customerEmail: String,
        customerId: String,
        isLogin: Boolean,
        appLanguage: String
    ) = delegates.forEach { it.updateUserRegister(customerName, customerEmail, customerId, isLogin, appLanguage) }

    fun appInfo(language: String, currency: String) = delegates.forEach { it.appInfo(language, currency) }

    /**
     * The same HashMap instance goes to each delegate in turn, so an entry one delegate adds or
     * removes is seen by the delegates after it and by the caller afterwards.
     */
    fun relatedLogin(parameters: HashMap<String, String>) = delegates.forEach { it.relatedLogin(parameters) }

    fun relatedSignUp(parameters: HashMap<String, String>) = delegates.forEach { it.relatedSignUp(parameters) }

    fun relatedCustomEvent(pageName: String) = delegates.forEach { it.relatedCustomEvent(pageName) }

    fun relatedCustomCategoryEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomCategoryEvent(parameters) }

    fun relatedCustomSearchEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomSearchEvent(parameters) }

    fun relatedCustomFavoritesAddEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomFavoritesAddEvent(parameters) }

    fun relatedCustomFavoritesRemoveEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomFavoritesRemoveEvent(parameters) }

    fun relatedCustomBasketEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomBasketEvent(parameters) }

    fun relatedCustomBasketBuyEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomBasketBuyEvent(parameters) }

    fun relatedCustomBannerClick(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomBannerClick(parameters) }

    fun relatedCustomDetailEvent(parameters: HashMap<String, String>) =
        delegates.forEach { it.relatedCustomDetailEvent(parameters) }

    /**
     * Data objects are shared the same way: every delegate receives the one instance the caller
     * passed, with no copy made.
     */
    fun search(data: SearchAnalyticData) = delegates.forEach { it.search(data) }

    fun productClick(data: ProductClickAnalyticData) = delegates.forEach { it.productClick(data) }

    fun viewItem(data: ContenViewAnalyticData) = delegates.forEach { it.viewItem(data) }

    fun productGallery(data: ProductGalleryAnalyticData) = delegates.forEach { it.productGallery(data) }

    fun login(data: LoginAnalyticData) = delegates.forEach { it.login(data) }

    fun signUp(data: SignUpAnalyticData) = delegates.forEach { it.signUp(data) }

    fun addToCart(data: AddToCartAnalyticData) = delegates.forEach { it.addToCart(data) }

    fun addFavorite(data: AddFavoriteAnalyticData) = delegates.forEach { it.addFavorite(data) }

    fun viewCart(data: ViewCartAnalyticData) = delegates.forEach { it.viewCart(data) }

    fun beginCheckout(data: StartCheckOutAnalyticData) = delegates.forEach { it.beginCheckout(data) }

    fun addPaymentInfo(data: AddPaymentInfoData) = delegates.forEach { it.addPaymentInfo(data) }

    fun purchase(data: PurchaseAnalyticData) = delegates.forEach { it.purchase(data) }

    /**
     * Removal reuses the add-to-cart shape, so a delegate tells the direction only by which of the
     * two methods called it.
     */
    fun removeToCart(data: AddToCartAnalyticData) = delegates.forEach { it.removeToCart(data) }

    /**
     * Favorite removal likewise reuses AddFavoriteAnalyticData, which carries no fields, so the
     * method called is the only information a delegate gets.
     */
    fun removeFavorite(data: AddFavoriteAnalyticData) = delegates.forEach { it.removeFavorite(data) }

    fun logout(data: LogoutAnalyticData) = delegates.forEach { it.logout(data) }

    fun currency(data: SignUpAnalyticData) = delegates.forEach { it.currency(data) }

    fun setEmailPermit() = delegates.forEach { it.setEmailPermit() }

    /**
     * The token and the Firebase RemoteMessage reach each delegate unchanged, within this same
     * call; nothing here queues or holds the message for later.
     */
    fun onPushMessageReceived(fcmToken: String, message: RemoteMessage) =
        delegates.forEach { it.onPushMessageReceived(fcmToken, message) }
}
