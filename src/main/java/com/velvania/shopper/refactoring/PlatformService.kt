/*
 * Retrofit interface for the platform endpoints of the app's host, the calls that act for the
 * customer through the customer's platform token. Its calls come with the screens that make them.
 * platformSetCustomer and updateCustomer change the customer's own fields (data: what to change,
 * as JSON) and answer the updated customer; getCustomerInformation reads the customer.
 * whichStoreAvailable lists the stores holding a product (or one of its variants) in stock, and
 * uploadPersonalizationImage sends a picked image for a product's personalization field.
 */
package com.velvania.shopper.refactoring

import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.model.response.StoreAvailableData
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PlatformService {

    @FormUrlEncoded
    @POST("customer/platformSetCustomer")
    suspend fun platformSetCustomer(@FieldMap params: HashMap<String, Any>): Response<GetCustomerInformationResponse>

    // The customer is named by their token, sent as the MobileToken query parameter.
    @FormUrlEncoded
    @POST("customer/updateCustomer")
    suspend fun updateCustomer(
        @FieldMap params: HashMap<String, Any>,
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCustomerInformationResponse>

    @GET("customer/getCustomer")
    suspend fun getCustomerInformation(
        @Query("MobileToken") mobileToken: String = CustomerValues.mobileToken
    ): Response<GetCustomerInformationResponse>

    @GET("platform/store/available")
    suspend fun whichStoreAvailable(
        @Query("ProductCode") productCode: String,
        @Query("VariantId") variantId: String?
    ): Response<List<StoreAvailableData>>

    @Multipart
    @POST("platform/personalization/upload")
    suspend fun uploadPersonalizationImage(
        @Part("ProductId") productId: RequestBody,
        @Part("CartIndex") cartIndex: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<ImageUploadPersonalizationResponse>
}
