/*
 * Sends tracking events to the Segmentify API, one event per call, and reports each send as a
 * stream of results. Each public method returns a cold Flow that does nothing until collected and
 * repeats the request on every collection. A collected flow emits Loading, builds one event
 * object, wraps it in a one-element list, serializes it with Gson, posts it through
 * segmentifyApiService.sendEvents with apiKey, then emits the outcome from handleApiResponse. Any
 * exception in that chain becomes an Error item, and all upstream work runs on Dispatchers.IO. The
 * only shared state is the immutable Gson instance and media type, so concurrent collections do
 * not interfere.
 */
package network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velvania.model.ProductItem
import com.velvania.segmentify.extension.currencyTLtoTRY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Segmentify API repository for sending tracking events
 */
class SegmentifyRepository(
    private val segmentifyApiService: SegmentifyApiService,
    private val apiKey: String
) {
    /**
     * One Gson instance serves both directions: createRequestBody writes events with it and
     * handleApiResponse reads responses with it. With default settings it leaves out null fields,
     * so optional arguments left null are absent from the JSON.
     */
    private val gson: Gson = GsonBuilder().create()
    /**
     * Every request body is tagged with this media type, so the server always receives the payload
     * as JSON.
     */
    private val jsonMediaType = "application/json".toMediaType()
    
    /**
     * Send user events
     */
    fun sendUserEvent(
        step: String,
        userId: String? = null,
        username: String? = null,
        email: String? = null,
        fullName: String? = null,
        isLogin: Boolean? = null,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        // Loading is emitted before any network work, so a collector can show progress first.
        // flowOn applies to everything above it, so this emission also happens on the IO
        // dispatcher.
        emit(SegmentifyResult.Loading)
        
        // No session is kept between calls: each event gets a fresh clock-based id. Two events
        // sent in different milliseconds therefore carry different session ids.
        val sessionId = generateSessionId()
        // The currency conversion runs only for a non-null value, and a null currency stays null.
        val currencyConverted = currency?.currencyTLtoTRY()
        // Kotlin's uppercase() ignores the device locale, so "tr" always becomes "TR".
        val langConverted = language?.uppercase()
        
        val event = SegmentifyUserEvent(
            userId = userId,
            sessionId = sessionId,
            step = step,
            username = username,
            fullName = fullName,
            email = email,
            currency = currencyConverted,
            language = langConverted,
            isLogin = isLogin
        )
        
        // The single event is wrapped in a list, so the body is always a JSON array, even for one
        // event.
        val requestBody = createRequestBody(listOf(event))
        // The call runs on the IO dispatcher because of the flowOn below. Its raw Retrofit
        // Response is passed on unchanged for interpretation.
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        // The outcome depends entirely on handleApiResponse: a 2xx status gives Success, and any
        // other status gives Error.
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "User event failed", e)
        // catch sees only exceptions thrown upstream, such as network or serialization failures,
        // not exceptions from the collector. An exception whose message is null falls back to this
        // fixed text.
        emit(SegmentifyResult.Error(e.message ?: "User event failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send page view events
     */
    fun sendPageView(
        category: String,
        userId: String? = null,
        testMode: Boolean = false,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        val sessionId = generateSessionId()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // The API receives testMode as text, so false is sent as "false".
        val event = SegmentifyPageViewEvent(
            userId = userId,
            sessionId = sessionId,
            category = category,
            testMode = testMode.toString(),
            currency = currencyConverted,
            language = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Page view failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Page view failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send search events
     */
    fun sendSearch(
        query: String,
        userId: String? = null,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        val sessionId = generateSessionId()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // The search query is sent exactly as given, with no trimming or case change.
        val event = SegmentifySearchEvent(
            userId = userId,
            sessionId = sessionId,
            query = query,
            currency = currencyConverted,
            lang = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Search failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Search failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send interaction events
     */
    fun sendInteraction(
        type: String,
        instanceId: String,
        interactionId: String? = null,
        userId: String? = null,
        currency: String? = null,
        language: String? = null,
        deviceToken: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        val sessionId = generateSessionId()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // instanceId is required, while interactionId and deviceToken are optional and omitted
        // from the JSON when null.
        val event = SegmentifyInteractionEvent(
            userId = userId,
            sessionId = sessionId,
            type = type,
            instanceId = instanceId,
            interactionId = interactionId,
            currency = currencyConverted,
            language = langConverted,
            deviceToken = deviceToken
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Interaction failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Interaction failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send product view events
     */
    fun sendProductView(
        userId: String,
        productId: String,
        title: String,
        price: Double,
        categories: List<String>? = null,
        image: String? = null,
        url: String? = null,
        brand: String? = null,
        inStock: Boolean = true,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        val sessionId = generateSessionId()
        // Categories become one path string, so ["Men", "Shoes"] gives "Men > Shoes". An empty
        // list gives "", while a null list stays null and is omitted.
        val categoryPath = categories?.joinToString(" > ")
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // Numbers and flags are sent as text: a price of 19.9 gives "19.9", 20.0 gives "20.0", and
        // inStock true gives "true".
        val event = SegmentifyProductViewEvent(
            userId = userId,
            sessionId = sessionId,
            productId = productId,
            title = title,
            price = price.toString(),
            category = categoryPath,
            brand = brand,
            image = image,
            url = url,
            inStock = inStock.toString(),
            currency = currencyConverted,
            language = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Product view failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Product view failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send basket operation events
     */
    fun sendBasketOperation(
        step: String,
        productId: String,
        quantity: Double? = null,
        price: Double? = null,
        userId: String? = null,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        val sessionId = generateSessionId()
        // Both price and quantity are sent as Double text, so a quantity of 2.0 goes out as "2.0";
        // one left null is left out of the event.
        val priceString = price?.toString()
        val countString = quantity?.toString()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // The basket id is derived from the user id, so user "u1" gives "basket_u1". The same user
        // therefore always maps to the same basket.
        val event = SegmentifyBasketEvent(
            userId = userId,
            basketId = "basket_$userId",
            sessionId = sessionId,
            step = step,
            productId = productId,
            price = priceString,
            quantity = countString,
            currency = currencyConverted,
            language = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Basket operation failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Basket operation failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send view basket events
     */
    fun sendViewBasket(
        products: List<ProductItem>,
        totalPrice: Double,
        userId: String? = null,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        // Each cart item is mapped as follows. A missing count defaults to "1". The category falls
        // back from name to id to "". The item's own currency wins over the call's currency, and
        // both pass through the same conversion.
        val segmentifyProducts = products.map { product ->
            SegmentifyPurchaseProduct(
                productId = product.id,
                productTitle = product.title,
                productPrice = product.price_sell.toString(),
                productCount = product.productCount?.toString() ?: "1",
                productCategory = product.category_name ?: product.category_id ?: "",
                productBrand = product.brand,
                currency = product.currency?.currencyTLtoTRY() ?: currency?.currencyTLtoTRY(),
                lang = language?.uppercase()
            )
        }
        
        val sessionId = generateSessionId()
        val totalString = totalPrice.toString()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // The step is fixed to "view-basket" rather than passed in. The mapped items travel under
        // productList, and the total is the caller's figure, not a sum of the items.
        val event = SegmentifyViewBasketEvent(
            userId = userId,
            sessionId = sessionId,
            step = "view-basket",
            totalPrice = totalString,
            productList = segmentifyProducts,
            currency = currencyConverted,
            language = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "View basket failed", e)
        emit(SegmentifyResult.Error(e.message ?: "View basket failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Send purchase events
     */
    fun sendPurchase(
        orderNo: String,
        totalPrice: Double,
        products: List<Map<String, Any>>,
        userId: String,
        currency: String? = null,
        language: String? = null
    ): Flow<SegmentifyResult<SegmentifyResponse>> = flow {
        emit(SegmentifyResult.Loading)
        
        // Product maps are read by key, and a value counts only if it is a String. A price stored
        // as a Double therefore becomes null, and a non-String quantity becomes "1". Per-item
        // currency and lang are copied as is, without the conversion and uppercasing applied to
        // the top-level values.
        val segmentifyProducts = products.map { product ->
            SegmentifyPurchaseProduct(
                productId = product["productId"] as? String ?: "",
                productTitle = product["title"] as? String,
                productPrice = product["price"] as? String,
                productCount = product["quantity"] as? String ?: "1",
                productCategory = product["category"] as? String,
                productBrand = product["brand"] as? String,
                currency = product["currency"] as? String,
                lang = product["lang"] as? String
            )
        }
        
        val sessionId = generateSessionId()
        val totalString = totalPrice.toString()
        val currencyConverted = currency?.currencyTLtoTRY()
        val langConverted = language?.uppercase()
        
        // The order number is sent as receiptId, and the user id is required for purchases.
        val event = SegmentifyPurchaseEvent(
            userId = userId,
            sessionId = sessionId,
            totalPrice = totalString,
            orderNo = orderNo,
            productList = segmentifyProducts,
            currency = currencyConverted,
            lang = langConverted
        )
        
        val requestBody = createRequestBody(listOf(event))
        val response = segmentifyApiService.sendEvents(apiKey, requestBody)
        emit(handleApiResponse(response))
        
    }.catch { e ->
        Log.e(TAG, "Purchase failed", e)
        emit(SegmentifyResult.Error(e.message ?: "Purchase failed"))
    }.flowOn(Dispatchers.IO)

    /**
     * Create RequestBody from event data
     */
    private fun createRequestBody(data: Any): RequestBody {
        // Gson turns the list into JSON array text through reflection over the event fields, so
        // field names and annotations on the event classes decide the wire format.
        return gson.toJson(data).toRequestBody(jsonMediaType)
    }

    /**
     * Fallback response used when the API response cannot be parsed
     */
    private fun createDefaultResponse(): SegmentifyResponse {
        // The fallback fills the first two fields with "", the third with the current epoch
        // milliseconds as text, the fourth with an empty list and the rest with null.
        return SegmentifyResponse(
            "",
            "",
            System.currentTimeMillis().toString(),
            emptyList(),
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Handle API response and parse JSON
     */
    private fun handleApiResponse(response: Response<ResponseBody>): SegmentifyResult<SegmentifyResponse> {
        // isSuccessful is true only for HTTP status codes 200 through 299.
        return if (response.isSuccessful) {
            // The body stream can be read only once. It is read here into a string that is then
            // both logged and parsed, and a missing body is treated as "".
            try {
                // Parse the JSON response body
                val jsonString = response.body()?.string() ?: ""
                // The full response text goes to debug logs on every successful call.
                Log.d(TAG, "Raw API Response: $jsonString")

                // Try to parse JSON into SegmentifyResponse
                val parsedResponse = gson.fromJson(jsonString, SegmentifyResponse::class.java)

                // The parsed object is passed through as is, with no check of its fields.
                SegmentifyResult.Success(parsedResponse)
            } catch (e: Exception) {
                // On a parse failure the request still counts as a Success carrying the default
                // response. Callers therefore never see an Error for a 2xx reply.
                Log.e(TAG, "Failed to parse response", e)
                // If parsing fails, return a default success response
                SegmentifyResult.Success(createDefaultResponse())
            }
        } else {
            // Use the error body, or the HTTP status code if there is none
            val errorBody = response.errorBody()?.string() ?: "HTTP ${response.code()}"
            // For a 500 with an empty error body the message becomes "HTTP 500". Otherwise the
            // server's error text is passed on as is.
            SegmentifyResult.Error(errorBody)
        }
    }
    
    /**
     * Generate session ID
     */
    private fun generateSessionId(): String {
        // A clock reading of 1700000000000 ms gives "SESSION_1700000000000". Calls within the same
        // millisecond share an id.
        return "SESSION_${System.currentTimeMillis()}"
    }
    
    companion object {
        /**
         * This tag is used for every log line written by the repository.
         */
        private const val TAG = "SegmentifyRepository"
    }
}
