/*
 * Sends a picked image for a product's personalization field (the product, its cart line, empty
 * for a product not yet in the cart, and the image file) and hands back the upload's answer as one
 * ResResult: the answer, or an Error for a refused or failed call.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.core.ResResult
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PersonalizationRepository @Inject constructor(private val platformService: PlatformService) {

    fun uploadImage(productid: String, cartIndex: String, file: File): Flow<ResResult<ImageUploadPersonalizationResponse>> = flow {
        val text = "text/plain".toMediaType()
        val image = MultipartBody.Part.createFormData("Image", file.name, file.asRequestBody("image/*".toMediaType()))
        val result = try {
            val response = platformService.uploadPersonalizationImage(productid.toRequestBody(text), cartIndex.toRequestBody(text), image)
            val body = response.body()
            if (response.isSuccessful && body != null) ResResult.Success(body)
            else ResResult.Error("${response.code()} ${response.message()}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResResult.Error(e.message)
        }
        emit(result)
    }
}
