/*
 * Routes app analytics events and recommendation requests to a repository built by
 * SegmentifyRetrofit. initSegmentify must run first: it registers this object with
 * AnalyticsManager, stores the user id, language, currency and host, and creates the analytics
 * repository, plus a push repository when a push URL is given. Each event method updates any
 * session value it carries, then launches a coroutine on a shared IO scope that calls a repository
 * method, collects its result flow and logs success or failure. Recommendation getters send page
 * or product views, turn recommendProducts entries into app models and pass them to a completion
 * callback on the main thread, with an empty list on failure.
 */
package com.velvania.segmentify

import android.content.Context
import android.util.Log

import com.google.firebase.messaging.RemoteMessage
import com.velvania.anlytics.AnalyticsManager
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
import com.velvania.model.ProductItem
import com.velvania.model.data.CategoryModel
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.segmentify.extension.currencyTLtoTRY
import com.velvania.segmentify.extension.toProductItem
import com.velvania.segmentify.model.ShowcaseSegmentifyModel
import com.velvania.segmentify.push.SegmentifyPushRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import network.SegmentifyRepository
import network.SegmentifyResponse
import network.SegmentifyResult

/**
 * The object is built empty by injection and does nothing useful until initSegmentify assigns
 * segmentifyRepository. Every send path checks that lateinit field first and returns without
 * sending while it is unassigned.
 */
internal class SegmentifyAnalyticsImpl @Inject constructor() :
    SegmentifyAnalytics {

    /**
     * TAG labels every log line. The CATEGORY_* strings are the category values passed to
     * sendPageView, and each one selects which page's recommendations a request returns: home for
     * showcases, category for the gallery, search for search-not-found, custom for category tabs.
     */
    companion object {
        private const val TAG = "SegmentifyCustomNew"
        private const val CATEGORY_HOME_PAGE = "Home Page"
        private const val CATEGORY_PRODUCT_PAGE = "Product Page"
        private const val CATEGORY_SEARCH_PAGE = "Search Page"
        private const val CATEGORY_BASKET_PAGE = "Basket Page"
        private const val CATEGORY_CATEGORY_PAGE = "Category Page"
        private const val CATEGORY_CUSTOM_PAGE = "Custom Page"
    }

    /**
     * All network work runs on this IO scope. SupervisorJob keeps a failure in one launched event
     * from cancelling the scope or the other events still running in it. No code here cancels the
     * scope, so it lives as long as this object.
     */
    private val analyticsScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Internal state
    private lateinit var segmentifyRepository: SegmentifyRepository
    /**
     * This is null until initSegmentify gets a non-null pushUrl. The callback passed to
     * createPushRepository sets it back to null.
     */
    private var segmentifyPushRepository: SegmentifyPushRepository? = null
    /**
     * These four values are shared session state that every request reads. They start empty, so a
     * request sent before initSegmentify or updateUserInfo carries empty user id, language and
     * currency. host is only used when converting response products with toProductItem.
     */
    private var host: String = ""
    private var userId: String = ""
    private var appLanguage: String = ""
    private var appCurrency: String = ""

    /**
     * Initialize the Segmentify analytics and push repositories
     */
    override fun initSegmentify(
        appKey: String?,
        dataCenterUrl: String?,
        pushUrl: String?,
        host: String,
        fcmToken: String,
        userId: String,
        appLanguage: String,
        appCurrency: String,
        context: Context
    ) {
        // Both values are needed to build the repository. Returning here also skips
        // registerDelegate, so AnalyticsManager never calls this object, and segmentifyRepository
        // stays unassigned.
        if (appKey == null || dataCenterUrl == null) {
            Log.e(TAG, "Missing required parameters for Segmentify initialization")
            return
        }
        // The delegate is registered before the repository is assigned. An event that arrives in
        // between reaches a method whose isInitialized check returns early, so that event is
        // dropped rather than throwing.
        AnalyticsManager.registerDelegate(this)
        // updateUserSession uppercases language and currency before storing them. For example,
        // "tr" and "try" are stored as "TR" and "TRY", and every request sends those stored forms.
        updateUserSession(
            userId = userId,
            appLanguage = appLanguage,
            appCurrency = appCurrency,
            host = host
        )
        val retrofit = SegmentifyRetrofit()
        segmentifyRepository = retrofit
            .createAnalyticsRepository(
                appKey = appKey,
                dataCenterUrl = dataCenterUrl,
                host = host
            )

        // Push support is optional. When pushUrl is null, segmentifyPushRepository stays null and
        // only analytics calls are made. The push subscription carries the user id, together with
        // the FCM token given to this method.
        if (pushUrl != null) {
            segmentifyPushRepository = retrofit
                .createPushRepository(
                    appKey = appKey,
                    pushUrl = pushUrl,
                    host = host,
                    context = context,
                    userId = userId,
                    fcmToken = fcmToken
                ) {
                    // The trailing lambda is the push repository's way to drop its own reference
                    // held here. After it runs, the field is null again, the same as when no
                    // pushUrl was given.
                    segmentifyPushRepository = null
                    Log.d(TAG, "Push repository reference automatically cleared")
                }
        }
    }

    /** Login Event */
    override fun login(data: LoginAnalyticData) {
        super.login(data)
        this.userId = data.userId ?: ""
        val userId = this.userId

        analyticsScope.launch {
            sendUserEventInternal(
                "signin", userId,
                data.customerName, data.customerEmail, eventName = "Login event"
            )
        }
    }

    /** Logout Event */
    override fun logout(data: LogoutAnalyticData) {
        super.logout(data)
        // On logout the stored user id becomes the customerId in the logout data, or "" when it is
        // null. Later events then carry that value until another login, sign-up or
        // updateUserSession replaces it.
        this.userId = data.customerId ?: ""
        val userId = this.userId
        analyticsScope.launch {
            sendUserEventInternal(
                "signout", userId,
                data.customerName, data.customerEmail, eventName = "Logout event"
            )
        }
    }

    /** Sign Up Event */
    override fun signUp(data: SignUpAnalyticData) {
        super.signUp(data)
        this.userId = data.userId ?: ""
        val userId = this.userId

        analyticsScope.launch {
            // fullName joins name and surname with one space and trims the result. Name "A" with a
            // null surname gives "A ", trimmed to "A". Both null gives "". A null userName is sent
            // as username "unknown_username", while email is passed through unchanged, including
            // null.
            sendUserEventInternal(
                step = "signup",
                userId = userId,
                username = data.userName ?: "unknown_username",
                email = data.email,
                fullName = "${data.userName ?: ""} ${data.userSurname ?: ""}".trim(),
                eventName = "Registration event"
            )
        }
    }

    /** Add To Cart Event */
    override fun addToCart(data: AddToCartAnalyticData) {
        super.addToCart(data)
        analyticsScope.launch {
            // Add and remove share one helper and differ only in the step string ("add" or
            // "remove") and the label used in logs.
            sendBasketOperationInternal("add", data, "Add to cart event")
        }
    }

    /** Remove To Cart Event */
    override fun removeToCart(data: AddToCartAnalyticData) {
        super.removeToCart(data)
        analyticsScope.launch {
            sendBasketOperationInternal("remove", data, "Remove from cart event")
        }
    }

    /** User Update Event */
    override fun updateUserRegister(
        customerName: String,
        customerEmail: String,
        customerId: String,
        isLogin: Boolean,
        appLanguage: String
    ) {
        super.updateUserRegister(customerName, customerEmail, customerId, isLogin, appLanguage)
        // The uppercased language is stored for later events and also passed explicitly here. The
        // customerId sent with this event is not stored, so the session userId stays unchanged.
        // customerName is sent both as username and as fullName.
        this.appLanguage = appLanguage.uppercase()

        analyticsScope.launch {
            sendUserEventInternal(
                step = "update",
                userId = customerId,
                username = customerName,
                email = customerEmail,
                fullName = customerName,
                language = appLanguage.uppercase(),
                eventName = "User update event",
                isLogin = isLogin
            )
        }
    }

    override fun setEmailPermit() {
        super.setEmailPermit()
    }

    /** Product Page Analytics Event */
    override fun segmentifyProductPageAnalytic() {
        analyticsScope.launch {
            // The page-view helper's testMode default of true applies to this call and to the
            // basket page view. No call site passes a different value.
            sendPageViewEvent(
                category = CATEGORY_PRODUCT_PAGE,
                eventName = "Product page analytic"
            )
        }
    }

    /** Basket Page Analytics Event */
    override fun segmentifyBasketPageAnalytic() {
        analyticsScope.launch {
            sendPageViewEvent(
                category = CATEGORY_BASKET_PAGE,
                eventName = "Basket page analytic"
            )
        }
    }

    /** Update session language and currency */
    override fun updateUserInfo(appLanguage: String, appCurrency: String) {
        // Only language and currency are given. The defaults of updateUserSession then store the
        // current userId and host again, so those two values are kept.
        updateUserSession(appLanguage = appLanguage, appCurrency = appCurrency)
    }

    /** Purchase Event */
    override fun purchase(data: PurchaseAnalyticData) {
        super.purchase(data)
        // Each item becomes a string map. A null quantity is sent as "1", a missing name, category
        // or brand as "", and a null currency as "TRY". A non-null currency is passed through
        // currencyTLtoTRY. price is converted with toString, so 19.9 is sent as "19.9".
        val segmentifyItems = data.items.map { item ->
            mapOf(
                "productId" to item.id,
                "title" to (item.name ?: ""),
                "price" to item.price.toString(),
                "quantity" to "${item.quantity ?: 1}",
                "category" to (item.category ?: ""),
                "brand" to (item.brand ?: ""),
                "currency" to (item.currency?.currencyTLtoTRY() ?: "TRY"),
            )
        }

        // The item list is built before this check, but nothing is sent unless initSegmentify has
        // assigned the repository.
        if (!::segmentifyRepository.isInitialized) return
        analyticsScope.launch {
            // The order-level currency comes from data.currency through currencyTLtoTRY, not from
            // the stored appCurrency. Language and user id come from session state.
            segmentifyRepository.sendPurchase(
                orderNo = data.orderCode,
                totalPrice = data.price,
                products = segmentifyItems,
                userId = userId,
                currency = data.currency.currencyTLtoTRY(),
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        // Unlike the helper-based events, purchase logs its own results, and only
                        // the error branch here attaches the exception to the log line.
                        Log.d(TAG, "Purchase event sent successfully: ${result.data}")
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(
                            TAG,
                            "Failed to send purchase event: ${result.message}",
                            result.exception
                        )
                    }
                }
            }
        }
    }

    /** Product Click Event */
    override fun productClick(data: ProductClickAnalyticData) {
        super.productClick(data)
        // A click is only reported for products that carry a non-empty instanceIdForSegmentify.
        // convertToShowcases sets that field, so clicks on other products send nothing.
        data.product.instanceIdForSegmentify?.let {
            if (it.isNotEmpty()) {
                analyticsScope.launch {
                    sendInteractionEvent(
                        interactionType = "click",
                        instanceId = it,
                        productId = data.product.id,
                        eventName = "Product click event"
                    )
                }
            }
        }
    }

    /**
     * This override and those that follow down to viewItem, apart from search, only call the
     * interface's default implementation and send nothing to the repository.
     */
    override fun currency(data: SignUpAnalyticData) {
        super.currency(data)
    }

    override fun productGallery(data: ProductGalleryAnalyticData) {
        super.productGallery(data)
    }

    override fun addFavorite(data: AddFavoriteAnalyticData) {
        super.addFavorite(data)
    }

    override fun removeFavorite(data: AddFavoriteAnalyticData) {
        super.removeFavorite(data)
    }

    override fun relatedSignUp(parameters: HashMap<String, String>) {
        super.relatedSignUp(parameters)
    }

    override fun relatedLogin(parameters: HashMap<String, String>) {
        super.relatedLogin(parameters)
    }

    override fun relatedCustomEvent(pageName: String) {
        super.relatedCustomEvent(pageName)
    }

    override fun relatedCustomDetailEvent(parameters: HashMap<String, String>) {
        super.relatedCustomDetailEvent(parameters)
    }

    override fun relatedCustomBasketEvent(parameters: HashMap<String, String>) {
        super.relatedCustomBasketEvent(parameters)
    }

    override fun relatedCustomBasketBuyEvent(parameters: HashMap<String, String>) {
        super.relatedCustomBasketBuyEvent(parameters)
    }

    override fun relatedCustomSearchEvent(parameters: HashMap<String, String>) {
        super.relatedCustomSearchEvent(parameters)
    }

    override fun relatedCustomCategoryEvent(parameters: HashMap<String, String>) {
        super.relatedCustomCategoryEvent(parameters)
    }

    override fun relatedCustomBannerClick(parameters: HashMap<String, String>) {
        super.relatedCustomBannerClick(parameters)
    }

    override fun relatedCustomFavoritesRemoveEvent(parameters: HashMap<String, String>) {
        super.relatedCustomFavoritesRemoveEvent(parameters)
    }

    override fun relatedCustomFavoritesAddEvent(parameters: HashMap<String, String>) {
        super.relatedCustomFavoritesAddEvent(parameters)
    }

    override fun appInfo(language: String, currency: String) {
        super.appInfo(language, currency)
    }

    override fun initCompleted() {
        super.initCompleted()
    }

    override fun beginCheckout(data: StartCheckOutAnalyticData) {
        super.beginCheckout(data)
    }

    override fun viewCart(data: ViewCartAnalyticData) {
        super.viewCart(data)
    }

    override fun addPaymentInfo(data: AddPaymentInfoData) {
        super.addPaymentInfo(data)
    }

    override fun search(data: SearchAnalyticData) {
        super.search(data)
        // The search term and the session user id and language are sent. The check comes after
        // super.search, so the default implementation runs even when nothing is sent here.
        if (!::segmentifyRepository.isInitialized) return

        analyticsScope.launch {
            segmentifyRepository.sendSearch(
                query = data.queryWord,
                userId = userId,
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        Log.d(TAG, "Search event sent successfully: ${result.data}")
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(TAG, "Failed to send search event: ${result.message}")
                    }
                }
            }
        }
    }

    override fun viewItem(data: ContenViewAnalyticData) {
        super.viewItem(data)
    }

    /**
     * Internal function to send basket operation
     */
    private suspend fun sendBasketOperationInternal(
        step: String,
        data: AddToCartAnalyticData,
        eventName: String
    ) {
        // Every private send helper starts with this check, so callers can launch them without
        // checking whether initSegmentify has completed.
        if (!::segmentifyRepository.isInitialized) return

        // Basket operations send the currency found in the cart data as given, not appCurrency,
        // and it is not passed through currencyTLtoTRY.
        segmentifyRepository.sendBasketOperation(
            step = step,
            productId = data.productId,
            quantity = data.quantity,
            price = data.price,
            userId = userId,
            currency = data.currency,
            language = appLanguage
        ).collect { result ->
            handleResult(result, eventName)
        }
    }

    /**
     * Internal function to send interaction event
     */
    private suspend fun sendInteractionEvent(
        interactionType: String,
        instanceId: String,
        productId: String,
        eventName: String
    ) {
        if (!::segmentifyRepository.isInitialized) return

        // Interaction events use the stored session currency and language, so a click sent after
        // updateUserInfo carries the new values.
        segmentifyRepository.sendInteraction(
            type = interactionType,
            instanceId = instanceId,
            interactionId = productId,
            userId = userId,
            currency = appCurrency,
            language = appLanguage
        ).collect { result ->
            handleResult(result, eventName)
        }
    }

    /**
     * Internal function to send page view event
     */
    private suspend fun sendPageViewEvent(
        category: String,
        eventName: String,
        testMode: Boolean = true,
    ) {
        if (!::segmentifyRepository.isInitialized) return

        // Each emitted result is passed to handleResult, which only logs it. No response data from
        // this flow is used.
        segmentifyRepository.sendPageView(
            category = category,
            userId = userId,
            testMode = testMode,
            currency = appCurrency,
            language = appLanguage
        ).collect { result ->
            handleResult(result, eventName)
        }
    }

    /**
     * Internal function to send user event
     */
    private suspend fun sendUserEventInternal(
        step: String,
        userId: String?,
        username: String? = null,
        email: String? = null,
        fullName: String? = null,
        isLogin: Boolean? = null,
        language: String? = null,
        eventName: String
    ) {
        if (!::segmentifyRepository.isInitialized) return

        // An explicit language, as updateUserRegister passes, overrides the stored appLanguage.
        // Login, logout and sign-up pass none, so they fall back to appLanguage.
        segmentifyRepository.sendUserEvent(
            step = step,
            userId = userId,
            username = username,
            email = email,
            fullName = fullName,
            isLogin = isLogin,
            language = language ?: appLanguage
        ).collect { result ->
            handleResult(result, eventName)
        }
    }

    /**
     * Get Segmentify Categories -> CategoryModel (Custom Page)
     * Uses sendPageView("Custom Page") to fetch category instances
     */
    override fun getSegmentifyCategoriesToCategoryModelCustom(completion: ((ArrayList<CategoryModel>) -> Unit)) {
        // There is no try here. getCategoriesFromCustomPage catches its own exceptions and returns
        // an empty list, so the completion still runs on the main thread.
        analyticsScope.launch {
            val categories = getCategoriesFromCustomPage()
            withContext(Dispatchers.Main) {
                completion(categories)
            }
        }
    }

    /**
     * Get Segmentify Categories -> ProductItem List (Custom Page)
     * Uses sendPageView("Custom Page") to fetch products for a specific instance (tab)
     */
    override fun getSegmentifyCategoriesToCategoryModelProductsList(
        instanceId: String,
        completion: ((ArrayList<ProductItem>) -> Unit)
    ) {
        analyticsScope.launch {
            val products = getProductsFromCustomPage(instanceId)
            withContext(Dispatchers.Main) {
                completion(products)
            }
        }
    }

    /**
     * Get Segmentify Widgets for Product Detail
     */
    override fun getSegmentifyWidgetsForProductDetail(
        product: ProductItem,
        priceSell: Double,
        completion: (ArrayList<ProductDetailShowcaseModel>) -> Unit
    ) {
        analyticsScope.launch {
            try {
                // getProductDetailRecommendations already catches and returns an empty list. This
                // outer catch handles anything thrown outside it, such as a failure in the
                // main-thread switch, and still calls completion with an empty list.
                val result = getProductDetailRecommendations(product, priceSell)
                withContext(Dispatchers.Main) {
                    completion(result)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in product detail widgets: ${e.message}")
                withContext(Dispatchers.Main) {
                    completion(ArrayList())
                }
            }
        }
    }

    override fun getSegmentifyWidgetsForProductGallery(completion: (ArrayList<ProductDetailShowcaseModel>) -> Unit) {
        // Gallery and search-not-found widgets use the same page-view request and differ only in
        // the category string they send.
        getRecommendationsForCategory(CATEGORY_CATEGORY_PAGE, completion)
    }

    override fun getSegmentifyWidgetsForSearchNotFound(completion: (ArrayList<ProductDetailShowcaseModel>) -> Unit) {
        getRecommendationsForCategory(CATEGORY_SEARCH_PAGE, completion)
    }

    override fun getSegmentifyWidgetsForShowcase(completion: (ArrayList<ShowcaseSegmentifyModel>) -> Unit) {
        analyticsScope.launch {
            // getShowcaseRecommendations never throws out of its own try, so the callback always
            // receives a list, possibly empty.
            val showcases = getShowcaseRecommendations()
            withContext(Dispatchers.Main) {
                completion(showcases)
            }
        }
    }

    override fun getSegmentifyWidgetsForBasket(
        products: List<ProductItem>,
        completion: (ArrayList<ProductDetailShowcaseModel>) -> Unit
    ) {
        analyticsScope.launch {
            val recommendations = try {
                // The total is the sum of item prices without quantities. Prices 10.0 and 5.5 give
                // 15.5 even if the first item has quantity 2.
                val totalPrice = products.sumOf { it.price }
                getBasketRecommendations(products, totalPrice)
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getBasketRecommendations: ${e.message}")
                ArrayList()
            }

            withContext(Dispatchers.Main) {
                completion(recommendations)
            }
        }
    }

    /**
     * Fetch categories from the Segmentify Custom Page
     */
    private suspend fun getCategoriesFromCustomPage(): ArrayList<CategoryModel> {
        // This method does not check isInitialized. If init never ran, reading
        // segmentifyRepository throws, and this catch turns that into an empty list.
        return try {
            val categoryModels: ArrayList<CategoryModel> = ArrayList()

            // The collect lambda adds every Success emission to the list and only logs an Error,
            // so the list holds whatever arrived before the flow finished.
            segmentifyRepository.sendPageView(
                category = CATEGORY_CUSTOM_PAGE,
                userId = userId,
                testMode = true,
                currency = appCurrency,
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        categoryModels.addAll(extractCategoriesFromResponse(result.data))
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(TAG, "Failed to fetch categories: ${result.message}")
                    }
                }
            }

            categoryModels
        } catch (e: Exception) {
            Log.e(TAG, "Exception in getCategoriesFromCustomPage: ${e.message}")
            ArrayList()
        }
    }

    /**
     * Fetch products for a specific category instance from Segmentify
     */
    private suspend fun getProductsFromCustomPage(instanceId: String): ArrayList<ProductItem> {
        return try {
            val products: ArrayList<ProductItem> = ArrayList()

            // This sends the same Custom Page view that the category fetch sends. The tab is
            // chosen afterwards by filtering the response for instanceId, not by the request
            // itself.
            segmentifyRepository.sendPageView(
                category = CATEGORY_CUSTOM_PAGE,
                userId = userId,
                testMode = true,
                currency = appCurrency,
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        // Products from every recommendProducts entry whose instanceId equals the
                        // requested one are added, so one tab can collect several product lists.
                        products.addAll(extractProductsFromResponse(result.data, instanceId))
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(
                            TAG,
                            "Failed to fetch products for instance $instanceId: ${result.message}"
                        )
                    }
                }
            }

            products
        } catch (e: Exception) {
            Log.e(TAG, "Exception in getProductsFromCustomPage: ${e.message}")
            ArrayList()
        }
    }

    /**
     * Get recommendations for Product Detail page
     */
    private suspend fun getProductDetailRecommendations(
        product: ProductItem,
        priceSell: Double
    ): ArrayList<ProductDetailShowcaseModel> {
        return try {
            val recommendations: ArrayList<ProductDetailShowcaseModel> = ArrayList()

            // The price sent is the priceSell argument, not product.price. A null category_name
            // gives an empty category list, and a null image sends a null image URL.
            segmentifyRepository.sendProductView(
                userId = userId,
                productId = product.id,
                title = product.title,
                price = priceSell,
                categories = listOfNotNull(product.category_name),
                image = product.image?.small,
                url = product.url,
                brand = product.brand,
                inStock = product.in_stock,
                currency = appCurrency,
                language = appLanguage,
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        // Product detail, basket and category-page responses all use
                        // extractRecommendations, so each gives one widget per
                        // recommended-products key.
                        recommendations.addAll(extractRecommendations(result.data))
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(TAG, "Failed to fetch product detail recommendations: ${result.message}")
                    }
                }
            }

            recommendations
        } catch (e: Exception) {
            Log.e(TAG, "Exception in getProductDetailRecommendations: ${e.message}")
            ArrayList()
        }
    }

    /**
     * Get showcase recommendations for Home page
     */
    private suspend fun getShowcaseRecommendations(): ArrayList<ShowcaseSegmentifyModel> {
        return try {
            val showcases: ArrayList<ShowcaseSegmentifyModel> = ArrayList()

            segmentifyRepository.sendPageView(
                category = CATEGORY_HOME_PAGE,
                userId = userId,
                testMode = true,
                currency = appCurrency,
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        // Home-page responses go through convertToShowcases instead, which tags
                        // each product with its instanceId for later click events.
                        showcases.addAll(convertToShowcases(result.data))
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(TAG, "Failed to fetch showcase recommendations: ${result.message}")
                    }
                }
            }

            showcases
        } catch (e: Exception) {
            Log.e(TAG, "Exception in getShowcaseRecommendations: ${e.message}")
            ArrayList()
        }
    }

    /**
     * Get recommendations for Basket page
     */
    private suspend fun getBasketRecommendations(
        products: List<ProductItem>,
        totalPrice: Double
    ): ArrayList<ProductDetailShowcaseModel> {
        return try {
            val recommendations: ArrayList<ProductDetailShowcaseModel> = ArrayList()

            // Here appCurrency goes through currencyTLtoTRY, while the purchase items use each
            // item's own currency.
            segmentifyRepository.sendViewBasket(
                products = products,
                totalPrice = totalPrice,
                userId = userId,
                currency = appCurrency.currencyTLtoTRY(),
                language = appLanguage
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        recommendations.addAll(extractRecommendations(result.data))
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(TAG, "Failed to fetch basket recommendations: ${result.message}")
                    }
                }
            }

            recommendations
        } catch (e: Exception) {
            Log.e(TAG, "Exception in getBasketRecommendations: ${e.message}")
            ArrayList()
        }
    }

    /**
     * Handle API result for logging
     */
    private fun handleResult(
        result: SegmentifyResult<SegmentifyResponse>,
        eventName: String
    ) {
        // This only logs. It never returns a value or throws, so a failed event is not retried and
        // the caller is not told about it.
        when (result) {
            is SegmentifyResult.Success -> {
                Log.d(TAG, "$eventName sent successfully: ${result.data}")
            }

            is SegmentifyResult.Error -> {
                Log.e(TAG, "Failed to send $eventName: ${result.message}")
            }
        }
    }

    /** Notification Click Event */
    override fun sendNotificationClick(fcmToken: String, instanceId: String, productId: String) {
        if (!::segmentifyRepository.isInitialized) return

        analyticsScope.launch {
            // A tapped push is reported as a "click" on the push's instance, with the token of the
            // device that received it.
            segmentifyRepository.sendInteraction(
                type = "click",
                instanceId = instanceId,
                interactionId = productId,
                userId = userId,
                currency = appCurrency,
                language = appLanguage,
                deviceToken = fcmToken
            ).collect { result ->
                handleResult(result, "Notification click event")
            }
        }
    }

    override fun onPushMessageReceived(fcmToken: String, message: RemoteMessage) {
        super.onPushMessageReceived(fcmToken, message)
        // The push data map supplies instanceId and productId. A message without both of them
        // sends nothing.
        val data = message.data
        val instanceId = data["instanceId"]
        val productId = data["productId"]

        if (!::segmentifyRepository.isInitialized) return
        // Both checks run before launch, so no coroutine is started for a message that would not
        // be sent.
        if (instanceId.isNullOrEmpty() || productId.isNullOrEmpty()) return

        analyticsScope.launch {
            // Like sendNotificationClick, this interaction call also sends fcmToken. It reports the
            // push as a "view" interaction, while product clicks send "click".
            segmentifyRepository.sendInteraction(
                type = "view",
                instanceId = instanceId,
                interactionId = productId,
                userId = userId,
                currency = appCurrency,
                language = appLanguage,
                deviceToken = fcmToken
            ).collect { result ->
                when (result) {
                    is SegmentifyResult.Success -> {
                        Log.d(TAG, "Push opened event sent successfully: ${result.data}")
                    }

                    is SegmentifyResult.Error -> {
                        Log.e(
                            TAG,
                            "Failed to send push opened event: ${result.message}"
                        )
                    }
                }
            }
        }
    }


    /**
     * Fetch recommendations for a specific category from Segmentify
     */
    private fun getRecommendationsForCategory(
        category: String,
        completion: (ArrayList<ProductDetailShowcaseModel>) -> Unit
    ) {
        // The request and the callback run inside one try. Any exception, including reading an
        // unassigned repository, gives completion an empty list on the main thread.
        analyticsScope.launch {
            try {
                val recommendations: ArrayList<ProductDetailShowcaseModel> = ArrayList()

                segmentifyRepository.sendPageView(
                    category = category,
                    userId = userId,
                    testMode = true,
                    currency = appCurrency,
                    language = appLanguage
                ).collect { apiResult ->
                    when (apiResult) {
                        is SegmentifyResult.Success -> {
                            recommendations.addAll(extractRecommendations(apiResult.data))
                        }

                        is SegmentifyResult.Error -> {
                            Log.e(
                                TAG,
                                "Failed to fetch recommendations for $category: ${apiResult.message}"
                            )
                        }
                    }
                }

                // The completion always runs on the main thread, so callers can update UI directly
                // from it.
                withContext(Dispatchers.Main) {
                    completion(recommendations)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getRecommendationsForCategory: ${e.message}")
                withContext(Dispatchers.Main) {
                    completion(ArrayList())
                }
            }
        }
    }

    /**
     * Extract categories from Segmentify response instance fields
     * Used for Custom Page category fetch
     */
    private fun extractCategoriesFromResponse(response: SegmentifyResponse): ArrayList<CategoryModel> {
        // Each recommendProducts entry with a non-empty instanceId and notificationTitle becomes
        // one category. The instanceId is used both as id and as extraProperty. For example,
        // entries (A, "Deals") and (B, null) give a single category with id A and name "Deals".
        val categories = ArrayList<CategoryModel>()

        try {
            response.responses?.forEach { responseList ->
                responseList.forEach { recommendation ->
                    if (recommendation.type == "recommendProducts") {
                        val instanceId = recommendation.params?.instanceId
                        val notificationTitle = recommendation.params?.notificationTitle

                        if (!instanceId.isNullOrEmpty() && !notificationTitle.isNullOrEmpty()) {
                            categories.add(
                                CategoryModel(
                                    id = instanceId,
                                    name = notificationTitle,
                                    image = null,
                                    imagePrivate = null,
                                    mobilImage = null,
                                    isWebViewClickEnable = true,
                                    extraProperty = instanceId,
                                    mode = null,
                                    code = null,
                                    dayCustomList = null,
                                    videoList = null
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error extracting categories", e)
        }

        return categories
    }

    /**
     * Extract products from response for a specific instanceId (category tab)
     */
    private fun extractProductsFromResponse(
        response: SegmentifyResponse,
        targetInstanceId: String
    ): ArrayList<ProductItem> {
        val products = ArrayList<ProductItem>()

        try {
            response.responses?.forEach { responseList ->
                responseList.forEach { recommendation ->
                    if (recommendation.type == "recommendProducts") {
                        val instanceId = recommendation.params?.instanceId

                        if (targetInstanceId == instanceId) {
                            // Map keys are ignored and every list under the matching entry is
                            // appended in map order, so two keys with 3 and 2 products give 5
                            // items.
                            recommendation.params?.recommendedProducts?.forEach { (_, productList) ->
                                productList.forEach { product ->
                                    try {
                                        // Each product is converted inside its own try, so one
                                        // product that fails conversion is logged and skipped
                                        // while the rest are kept.
                                        products.add(product.toProductItem(host))
                                    } catch (e: Exception) {
                                        Log.e(
                                            TAG,
                                            "Error converting category product: ${product.productId}",
                                            e
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error extracting products for instance $targetInstanceId", e)
        }

        return products
    }

    /**
     * Extract recommendations from response
     */
    private fun extractRecommendations(response: SegmentifyResponse): ArrayList<ProductDetailShowcaseModel> {
        val recommendations = ArrayList<ProductDetailShowcaseModel>()

        try {
            response.responses?.forEach { responseList ->
                responseList.forEach { recommendation ->
                    if (recommendation.type == "recommendProducts") {

                        // Each key of recommendedProducts becomes its own widget, and all widgets
                        // from one entry share that entry's notificationTitle. Keys k1 and k2
                        // under the title "Similar" give two widgets, both named "Similar".
                        recommendation.params?.let { params ->
                            params.recommendedProducts?.forEach { (instanceId, productList) ->
                                val products = ArrayList<ProductItem>()
                                Log.d(
                                    TAG,
                                    "Processing $instanceId with ${productList.size} products"
                                )
                                productList.forEach { product ->
                                    try {
                                        products.add(product.toProductItem(host))
                                    } catch (e: Exception) {
                                        Log.e(
                                            TAG,
                                            "Error converting product: ${product.productId}",
                                            e
                                        )
                                    }
                                }

                                // A widget is added even when every product failed conversion, so
                                // an empty product list can reach the caller. convertToShowcases
                                // drops such sections.
                                recommendations.add(
                                    ProductDetailShowcaseModel(
                                        title = params.notificationTitle ?: "",
                                        list = products,
                                        ready = true,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error extracting recommendations", e)
        }

        return recommendations
    }

    /**
     * Convert response to Showcase Segmentify models
     */
    private fun convertToShowcases(response: SegmentifyResponse): ArrayList<ShowcaseSegmentifyModel> {
        val showcases = ArrayList<ShowcaseSegmentifyModel>()

        try {
            response.responses?.forEach { responseList ->
                responseList.forEach { recommendation ->
                    if (recommendation.type == "recommendProducts") {
                        recommendation.params?.let { params ->
                            val title = params.notificationTitle ?: ""
                            // The entry's instanceId is copied onto every product in the section.
                            // productClick reads it back to report which recommendation was
                            // clicked.
                            val instanceId = params.instanceId

                            val products = ArrayList<ProductItem>()

                            // All keys of recommendedProducts are merged into one section per
                            // entry, unlike extractRecommendations, which makes one widget per
                            // key.
                            params.recommendedProducts?.forEach { (_, productList) ->
                                productList.forEach { product ->
                                    try {
                                        val productItem = product.toProductItem(host)
                                        productItem.instanceIdForSegmentify = instanceId
                                        products.add(productItem)
                                    } catch (e: Exception) {
                                        Log.e(
                                            TAG,
                                            "Error converting showcase product: ${product.productId}",
                                            e
                                        )
                                    }
                                }
                            }

                            // Sections whose products are all missing or all failed conversion are
                            // left out, so the home page shows no empty titles.
                            if (products.isNotEmpty()) {
                                showcases.add(
                                    ShowcaseSegmentifyModel(
                                        title = title,
                                        items = products
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The whole response object is written to the debug log along with the number of
            // sections.
            Log.d(TAG, "Response ${response} converted to showcases count: ${showcases.size} ")

        } catch (e: Exception) {
            Log.e(TAG, "Error converting response to showcase", e)
        }

        return showcases
    }

    /**
     * Update user session information
     */
    private fun updateUserSession(
        userId: String = this.userId,
        appLanguage: String = this.appLanguage,
        appCurrency: String = this.appCurrency,
        host: String = this.host
    ) {
        // Parameters not given keep their current values, because the defaults read the fields.
        // Language and currency are uppercased on every call, so "en"/"usd" are stored as
        // "EN"/"USD", while userId and host are stored as given.
        this.userId = userId
        this.appLanguage = appLanguage.uppercase()
        this.appCurrency = appCurrency.uppercase()
        this.host = host
    }
}
