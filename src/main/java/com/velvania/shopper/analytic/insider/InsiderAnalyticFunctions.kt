/*
 * The app's calls to the Insider marketing service. The service itself can't be had here, so this
 * is a plain stand-in for it: every event the app tags is recorded in memory, in order, with its
 * parameters, and every user attribute it sets (name, surname, email, phone, ids, currency, login)
 * is kept as the current user's, until logout clears them. Smart recommendations come from the
 * shop's backend, through the app's Service, as the products of the asked recommendation; each is
 * handed to the caller as a recommendation Data on the main thread. A failed request calls nothing.
 */
package com.velvania.shopper.analytic.insider

import android.os.Handler
import android.os.Looper
import com.velvania.insider.model.InsiderProductAnalyticData
import com.velvania.insider.model.InsiderUserAnalyticData
import com.velvania.model.ProductItem
import com.velvania.model.data.Data
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.di.DynamicRetrofitProvider
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addVat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

object InsiderAnalyticFunctions {

    /** The events tagged so far, oldest first: the event's name and its parameters. */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    /** The current user's attributes and identifiers, as last set. */
    private val user = linkedMapOf<String, Any?>()

    /** The id the service gives this install, as its SDK would on first start. */
    private val insiderId = UUID.randomUUID().toString()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val retrofitProvider by lazy { DynamicRetrofitProvider(OkHttpClient()) }

    private fun tagEvent(name: String, vararg parameters: Pair<String, Any?>) {
        synchronized(events) { events.add(name to mapOf(*parameters)) }
        Logger.d("Insider event $name ${parameters.toMap()}")
    }

    private fun setAttribute(key: String, value: Any?) {
        synchronized(user) { user[key] = value }
        Logger.d("Insider user $key = $value")
    }

    // Pages

    fun visitHomePage() = tagEvent("visit_home_page")

    fun visitListingPage(categoryName: String) = tagEvent("visit_listing_page", "taxonomy" to categoryName)

    fun visitCartPage(cartItems: List<InsiderProductAnalyticData>, shippingCost: Double, totalPrice: Double) =
        tagEvent(
            "visit_cart_page",
            "products" to cartItems.toList(),
            "shipping_cost" to shippingCost,
            "total_price" to totalPrice
        )

    // Cart, order and favorites

    fun itemAddedToCart(product: InsiderProductAnalyticData) = tagEvent("item_added_to_cart", "product" to product)

    fun itemRemovedFromCart(productId: String) = tagEvent("item_removed_from_cart", "product_id" to productId)

    fun cartCleared() = tagEvent("cart_cleared")

    fun couponUsed(couponCode: String) = tagEvent("coupon_used", "coupon_code" to couponCode)

    fun orderStart(totalPrice: Int) = tagEvent("order_start", "total_price" to totalPrice)

    fun addToFavorite(
        productId: String,
        productTitle: String,
        productStockCount: String,
        categoryId: String,
        categoryName: String,
        productPrice: Double
    ) = tagEvent(
        "add_to_favorite",
        "product_id" to productId,
        "product_title" to productTitle,
        "product_stock_count" to productStockCount,
        "category_id" to categoryId,
        "category_name" to categoryName,
        "product_price" to productPrice
    )

    // Interactions

    fun search(keyword: String) = tagEvent("search", "keyword" to keyword)

    fun bannerClick(type: String, typeId: String) = tagEvent("banner_click", "type" to type, "type_id" to typeId)

    fun clickedWhatsApp() = tagEvent("clicked_whatsapp")

    /** A comment sent on a product with its star rating; sent tells whether it went through. */
    fun commentOnProduct(productName: String, productId: String, rating: Float, sent: Boolean) = tagEvent(
        "comment_on_product",
        "product_name" to productName,
        "product_id" to productId,
        "rating" to rating,
        "sent" to sent
    )

    // The user

    /** Starts the session for this install, as a logged-in customer or as a guest. */
    fun register(isLogin: Boolean) {
        setAttribute("login", isLogin)
        tagEvent("register", "login" to isLogin)
    }

    /** Ends the customer's session: the user's attributes go, and the install is a guest again. */
    fun logout() {
        synchronized(user) { user.clear() }
        tagEvent("logout")
    }

    fun setUserIdentifiers(identifiers: InsiderUserAnalyticData) {
        setAttribute("email", identifiers.email)
        setAttribute("phone_number", identifiers.phoneNumber)
    }

    fun userInformation(email: String, phoneNumber: String, customerId: String) {
        setAttribute("email", email)
        setAttribute("phone_number", phoneNumber)
        setAttribute("user_id", customerId)
    }

    fun name(name: String) = setAttribute("name", name)

    fun surname(surname: String) = setAttribute("surname", surname)

    fun facebookId(facebookId: String) = setAttribute("facebook_id", facebookId)

    fun currency(currency: String) = setAttribute("currency", currency)

    /** The customer's email as the app holds it. */
    fun email() = setAttribute("email", CustomerValues.customerEmail)

    /** This install's id. */
    fun uuid() = setAttribute("uuid", insiderId)

    // Recommendations

    /**
     * The products of recommendation id, for the locale (such as "tr_TR") and currency (such as
     * "TRY"), handed to callback on the main thread.
     */
    fun getSmartRecommendation(id: Int, locale: String, currency: String, callback: (List<Data>) -> Unit) {
        scope.launch {
            val products = try {
                service().getSmartRecommendation(id, locale, currency).takeIf { it.isSuccessful }?.body()
            } catch (e: Exception) {
                Logger.e("Insider smart recommendation $id failed: ${e.message}")
                null
            } ?: return@launch
            val recommendations = products.map { it.toRecommendation() }
            Handler(Looper.getMainLooper()).post { callback(recommendations) }
        }
    }

    /** The app's Service on the host configured now. */
    private fun service(): Service =
        retrofitProvider.createService(ApplicationsManager.appConfig().host, Service::class.java)

    /** A product as a recommendation: prices with VAT, the discount only while it is active. */
    private fun ProductItem.toRecommendation() = Data(
        item_id = id,
        name = title,
        image_url = image?.medium ?: image?.small,
        url = url,
        price = price_sell.addVat(vat),
        original_price = price_not_discounted.addVat(vat),
        discount = if (is_discount_active == "1") discount_percent.toDouble() else 0.0,
        currency = currency ?: target_currency
    )
}
