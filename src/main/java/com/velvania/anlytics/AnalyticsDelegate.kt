/*
 * Declares one analytics callback for each app event, such as login, search, cart and favorite
 * changes, checkout and purchase, plus a hook for push messages. Every method has a default body
 * that only writes an info-level line under the "Delegate" tag. An implementer therefore overrides
 * just the events it forwards, and the rest do nothing but log. The interface holds no state and
 * sets no call order; any ordering comes from whoever invokes it.
 */
package com.velvania.anlytics

import android.util.Log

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
 * Because every member has a body, an empty object implementing this interface compiles, and every
 * call on it only logs. A method that is not overridden therefore fails silently apart from that
 * log line.
 */
interface AnalyticsDelegate {
    fun initCompleted() {
        Log.i("Delegate", "initCompleted delegate not overriding")
    }

    /**
     * The default ignores all five arguments, so no customer name, email or id reaches the log
     * unless an override writes them.
     */
    fun updateUserRegister(
        customerName: String,
        customerEmail: String,
        customerId: String,
        isLogin: Boolean,
        appLanguage: String
    ) {
        Log.i("Delegate", "updateUserRegister delegate not overriding")
    }

    fun appInfo(language: String, currency: String) {
        Log.i("Delegate", "appInfo not overriding")
    }

    /**
     * The map-based related* defaults put the whole map into the log message through its toString.
     * Every key and value passed in then appears in logcat whenever the default runs; overrides
     * decide what is actually sent.
     */
    fun relatedLogin(parameters: HashMap<String, String>) {
        Log.i("Delegate", "login delegate not overriding $parameters")
    }

    fun relatedSignUp(parameters: HashMap<String, String>) {
        Log.i("Delegate", "signUp delegate not overriding $parameters")
    }

    fun relatedCustomEvent(pageName: String) {
        Log.i("Delegate", "customEvent $pageName delegate not overriding")
    }

    fun relatedCustomCategoryEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomSearchEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomFavoritesAddEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomFavoritesRemoveEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomBasketEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomBasketBuyEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomBannerClick(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    fun relatedCustomDetailEvent(parameters: HashMap<String, String>) {
        Log.i("Delegate", "customEvent $parameters delegate not overriding")
    }

    /**
     * The typed methods from here on take model objects instead of string maps. Most of their
     * defaults log only a fixed message, but beginCheckout also puts its data object into the log
     * text.
     */
    fun search(data: SearchAnalyticData) {
        Log.i("Delegate", "search delegate not overriding")
    }

    fun productClick(data: ProductClickAnalyticData) {
        Log.i("Delegate", "productClick not overriding")
    }

    fun viewItem(data: ContenViewAnalyticData) {
        Log.i("Delegate", "productDetail delegate not overriding")
    }

    fun productGallery(data: ProductGalleryAnalyticData) {
        Log.i("Delegate", "productGallery delegate not overriding")
    }

    fun login(data: LoginAnalyticData) {
        Log.i("Delegate", "login delegate not overriding")
    }

    fun signUp(data: SignUpAnalyticData) {
        Log.i("Delegate", "signUp delegate not overriding")
    }

    fun addToCart(data: AddToCartAnalyticData) {
        Log.i("Delegate", "addToCart delegate not overriding")
    }

    fun addFavorite(data: AddFavoriteAnalyticData) {
        Log.i("Delegate", "addFavorite delegate not overriding")
    }

    fun viewCart(data: ViewCartAnalyticData) {
        Log.i("Delegate", "viewCart delegate not overriding")
    }

    fun beginCheckout(data: StartCheckOutAnalyticData) {
        Log.i("Delegate", "customEvent $data delegate not overriding")
    }

    fun addPaymentInfo(data: AddPaymentInfoData) {
        Log.i("Delegate", "addPaymentInfo delegate not overriding")
    }

    fun purchase(data: PurchaseAnalyticData) {
        Log.i("Delegate", "purchase delegate not overriding")
    }

    /**
     * Removal events take the same model types as the matching add events, so one data shape
     * serves both directions.
     */
    fun removeToCart(data: AddToCartAnalyticData) {
        Log.i("Delegate", "removeToCart delegate not overriding")
    }

    fun removeFavorite(data: AddFavoriteAnalyticData) {
        Log.i("Delegate", "removeFavorite delegate not overriding")
    }

    fun logout(data: LogoutAnalyticData) {
        Log.i("Delegate", "logout delegate not overriding")
    }

    fun currency(data: SignUpAnalyticData) {
        Log.i("Delegate", "signUp delegate not overriding")
    }

    fun setEmailPermit() {
        Log.i("Delegate", "setEmailPermit delegate not overriding")
    }

    /**
     * The default drops both the token and the message, so any push handling through this delegate
     * needs an override.
     */
    fun onPushMessageReceived(fcmToken: String, message: RemoteMessage) {
        Log.i("Delegate", "onPushMessageReveived delegate not overriding")
    }
}
