/*
 * Retrofit interface for the app's REST services. setPosgrestLog inserts one row into a
 * PostgREST-style table: it POSTs the row as a JSON object to the table's path and asks for the
 * inserted row back as a single object rather than an array. logout ends the customer's session on
 * the app's host; the session is named by the customer's token, sent as the MobileToken query
 * parameter. registerDevice files this device (its push token, platform and customer) with the
 * backend; getSettingByKey reads one site setting; getSmartRecommendation returns the products of
 * one recommendation for the given locale and currency. newSlideCategory reads the category tree
 * of one mobile slider; the request's fields (among them depth, the child levels wanted under the
 * roots) go in the query. getProductList reads one page of a product list: its filters, sort and
 * paging go in the query, and the answer holds the page, the total count and the filter and sort
 * groups. getBrandList reads the shop's brands. addFavorite and removeFavorite add a product to
 * the customer's favourites or take it out, naming the customer's session by its token, as logout
 * does.
 * mobileLinkParse tells what a web address of the shop points at (type and
 * id pairs); getIndex reads the home showcase's rows, sent with the device's push registration.
 * The customer's sign-in (email or phone with password, or a Facebook / Google identity), password
 * reset and sign-up send form fields and answer the customer with the session token; getCountries
 * lists the delivery countries, getContentById one content page and getProductsByIds the products
 * of a comma-separated id list.
 * getCustomerInformation reads the signed-in customer; getCart the session customer's cart.
 * getProductDetail reads one product's page in the app's currency; getStores lists the shop's
 * stores; getComments lists a product's comments; sendComment posts its form (Config.defaultParams
 * with the comment's JSON under "data") as form fields; addToCart puts a product in the customer's
 * cart.
 * The customer's own records (orders and their returns, tickets, alarms, coupons, points) are asked
 * for under the customer's token, sent as MobileToken like logout's; the orders' platform endpoint
 * takes the same token; the story and notification lists are the shop's. getPage reads the page
 * at the service's own base address, as built for one page (the product description header or footer).
 */
package com.velvania.shopper.refactoring

import com.velvania.model.PosgrestLogModel
import com.velvania.model.ProductItem
import com.velvania.model.OurStoresItem
import com.velvania.model.response.AddToCartResponse
import com.velvania.model.StoryItem
import com.velvania.model.data.GetTicketsResponse
import com.velvania.model.data.OrderReturnModel
import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.CommentResponseItem
import com.velvania.model.response.ContentHtmlResponse
import com.velvania.model.response.GetAlarmListResponse
import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.model.response.GetOrderReturnResponse
import com.velvania.shopper.app_modules.coupon.CouponItem
import com.velvania.shopper.app_modules.notification_center.NotificationItem
import com.velvania.shopper.app_modules.points.PointsResponse
import com.velvania.model.response.DeviceRegisterResponse
import com.velvania.model.response.FavoriteResponse
import com.velvania.model.response.GetFavoritesResponse
import com.velvania.model.response.AddToCardResponseItem
import com.velvania.model.response.AuthLoginResponse
import com.velvania.model.response.ClassicAddressResponse
import com.velvania.model.response.CustomerLoginResponse
import com.velvania.model.response.GetAddressesResponse
import com.velvania.model.response.GetCartResponseItem
import com.velvania.model.response.GetCitiesResponse
import com.velvania.model.response.GetDistrictsResponse
import com.velvania.model.response.GetTownsResponse
import com.velvania.model.response.HopiSigninResponse
import com.velvania.model.response.SetLocationResponse
import com.velvania.model.response.GetCountriesResponse
import com.velvania.model.response.GetSiteSettingByKeyResponse
import com.velvania.model.response.MobileLinkResponseItem
import com.velvania.model.response.NewCategorySystemResponse
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.model.response.ProductDetailResponse
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Service {

    @Headers("Prefer: return=representation", "Accept: application/vnd.pgrst.object+json")
    @POST("{tableName}")
    suspend fun setPosgrestLog(
        @Path("tableName") tableName: String,
        @Body params: HashMap<String, Any>
    ): Response<PosgrestLogModel>

    // Callers pass only the body; the token defaults to the logged-in customer's.
    @POST("customer/logout")
    suspend fun logout(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<Unit>

    @POST("device/register")
    suspend fun registerDevice(@Body params: HashMap<String, Any>): Response<DeviceRegisterResponse>

    @GET("setting/getSettingByKey")
    suspend fun getSettingByKey(@Query("Key") key: String): Response<GetSiteSettingByKeyResponse>

    @GET("recommendation/smart")
    suspend fun getSmartRecommendation(
        @Query("Id") id: Int,
        @Query("Locale") locale: String,
        @Query("Currency") currency: String
    ): Response<List<ProductItem>>

    @GET("category/slider")
    suspend fun newSlideCategory(
        @QueryMap params: HashMap<String, Any>,
        @Query("MobileSliderId") mobileSliderId: String
    ): Response<NewCategorySystemResponse>

    @GET("product/list")
    suspend fun getProductList(@QueryMap params: HashMap<String, Any>): Response<ProductGalleryResponseItem>

    @GET("brand/list")
    suspend fun getBrandList(@QueryMap params: HashMap<String, Any>): Response<NewCategorySystemResponse>

    // Cart (basket tab): the session customer's cart, its lines, coupon and campaigns.
    @GET("cart/get")
    suspend fun getCart(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<GetCartResponseItem>

    @POST("cart/add")
    suspend fun changeCartItem(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<AddToCardResponseItem>

    @POST("cart/orderNote")
    suspend fun orderNoteAddToCart(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<AddToCardResponseItem>

    @POST("cart/remove")
    suspend fun removeCartItem(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<AddToCardResponseItem>

    @POST("cart/removeAll")
    suspend fun removeAllCartItems(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCartResponseItem>

    @POST("cart/coupon")
    suspend fun setCouponCode(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCartResponseItem>

    @POST("cart/campaign")
    suspend fun selectCampaign(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCartResponseItem>

    @POST("cart/hopi/remove")
    suspend fun removeHopiCampaign(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<ClassicResponseItem>

    @POST("customer/loginRedirect")
    suspend fun customerLoginRedirect(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<CustomerLoginResponse>

    @POST("customer/authLogin")
    suspend fun authLogin(): Response<AuthLoginResponse>

    // Hopi loyalty, after the Hopi app handed back its access token.
    @POST("hopi/signin")
    suspend fun hopiSignin(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<HopiSigninResponse>

    @POST("hopi/setCampaign")
    suspend fun hopiSetCampaign(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    // Addresses, delivery area and delivery time.
    @GET("address/list")
    suspend fun getAddresses(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<GetAddressesResponse>

    @POST("address/{action}")
    suspend fun changeAddress(
        @Path("action") action: String,
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicAddressResponse>

    @GET("location/cities")
    suspend fun getCities(@Query("countryCode") countryCode: String): Response<GetCitiesResponse>

    @GET("location/towns")
    suspend fun getTowns(@Query("cityCode") cityCode: String): Response<GetTownsResponse>

    @GET("location/districts")
    suspend fun getDistricts(@Query("townCode") townCode: String): Response<GetDistrictsResponse>

    @POST("location/set")
    suspend fun setLocation(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<SetLocationResponse>

    @GET("delivery/times")
    suspend fun getAvailableDeliveryTimes(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<SetLocationResponse>

    @POST("delivery/set")
    suspend fun setDeliveryTime(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    // Favourites of the session customer.
    @GET("favorite/list")
    suspend fun getFavorites(@Query("MobileToken") mobileToken: String = CustomerValues.mobileToken): Response<GetFavoritesResponse>

    @POST("favorite/add")
    suspend fun addFavorite(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<FavoriteResponse>

    @POST("favorite/remove")
    suspend fun removeFavorite(
        @Body params: HashMap<String, Any?>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<FavoriteResponse>
    @GET("product/detail")
    suspend fun getProductDetail(
        @Query("ProductId") productId: String,
        @Query("Currency") currency: String = CustomerValues.appCurrency
    ): Response<ProductDetailResponse>
    // Orders and returns
    @POST("order/getOrders")
    suspend fun getOrders(
        @Body params: HashMap<String, Any>,
        @Query("OrderType") orderType: String
    ): Response<GetOrderResponseResponseItem>

    @POST("platform/order/getOrders")
    suspend fun getOrdersPlatform(
        @Body params: HashMap<String, Any>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetOrderResponseResponseItem>

    @POST("order/cancel")
    suspend fun cancelOrder(
        @Query("OrderId") orderId: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    @GET("order/getOrderReturn")
    suspend fun getOrderReturn(
        @Query("OrderId") orderId: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetOrderReturnResponse>

    @POST("order/setOrderReturn")
    suspend fun setOrderReturn(
        @Body model: OrderReturnModel,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    @GET("order/getReturns")
    suspend fun orderGetReturns(
        @Query("OrderCode") orderCode: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    @GET("order/getCargoCompanyList")
    suspend fun getCargoCompanyList(): Response<ClassicResponseItem>

    // Support tickets
    @GET("ticket/getTickets")
    suspend fun getTickets(
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetTicketsResponse>

    @GET("ticket/getTicketDetail")
    suspend fun getTicketDetail(
        @Query("TicketId") ticketId: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetTicketsResponse>

    @POST("ticket/newTicket")
    suspend fun newTicket(
        @Body params: HashMap<String, Any>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    @POST("ticket/reply")
    suspend fun replyTicket(
        @Body params: HashMap<String, Any>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    // Price and stock alarms; Type is "price" or "stock"
    @GET("alarm/getAlarmList")
    suspend fun getAlarmList(
        @Query("Type") type: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetAlarmListResponse>

    @POST("alarm/deleteAlarm")
    suspend fun deleteAlarm(
        @Query("Type") type: String,
        @Query("AlarmId") alarmId: String,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<ClassicResponseItem>

    // The shop's lists
    @GET("notification/getNotifications")
    suspend fun getNotifications(): Response<List<NotificationItem>>

    @GET("coupon/getCoupons")
    suspend fun getCoupons(
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<List<CouponItem>>

    @GET("point/getPoints")
    suspend fun getPoints(
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<PointsResponse>


    @GET("comment/list")
    suspend fun getComments(@Query("ProductId") productId: String): Response<CommentResponseItem>

    @FormUrlEncoded
    @POST("comment/send")
    fun sendComment(@FieldMap params: HashMap<String, Any>): Call<ClassicResponseItem>

    @POST("cart/addToCart")
    suspend fun addToCart(
        @Body params: HashMap<String, Any>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<AddToCartResponse>
    @GET("story/getStories")
    suspend fun getStories(): Response<List<StoryItem>>

    @GET("store/getStores")
    suspend fun getStores(): Response<OurStoresItem>

    @GET("link/mobileLinkParse")
    suspend fun mobileLinkParse(@Query("Url") url: String): Response<MobileLinkResponseItem>

    @POST("index/getIndex")
    suspend fun getIndex(@Body params: HashMap<String, Any>): Response<ArrayList<IndexItem>>

    @FormUrlEncoded
    @POST("customer/login")
    suspend fun login(@FieldMap params: HashMap<String, Any>): Response<GetCustomerInformationResponse>

    @FormUrlEncoded
    @POST("customer/forgotPassword")
    suspend fun forgotPassword(@FieldMap params: HashMap<String, Any>): Response<ClassicResponseItem>

    @FormUrlEncoded
    @POST("customer/socialLogin")
    suspend fun socialLogin(@FieldMap params: HashMap<String, Any>): Response<GetCustomerInformationResponse>

    @FormUrlEncoded
    @POST("customer/register")
    suspend fun register(@FieldMap params: HashMap<String, Any>): Response<GetCustomerInformationResponse>

    @GET("setting/getCountries")
    suspend fun getCountries(@Query("Language") language: String): Response<GetCountriesResponse>

    @GET("content/getContentById")
    suspend fun getContentById(@Query("Id") id: String): Response<ContentHtmlResponse>

    @GET("product/getProductsByIds")
    suspend fun getProductsByIds(@Query("Ids") ids: String): Response<List<ProductItem>>

    @GET(".")
    suspend fun getPage(): Response<ResponseBody>

    @GET("customer/getCustomerInformation")
    suspend fun getCustomerInformation(
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCustomerInformationResponse>
}
