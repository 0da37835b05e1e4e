/*
 * Handles each upload result for a personalization image when a flow is collected into this
 * FlowCollector, acting on the ProductDetailActivity's fields. A success with status 1 stores the
 * first returned image on the item whose index and type match selectedImageUploadPersonalization,
 * then refreshes the adapter. A success with another status shows an error toast. An error result
 * hides loading, logs the message and calls tryAgainPickImage.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the view model's upload results: stores the uploaded image on the
 * selected personalization item, or reports the failure.
 */
internal class UploadResultCollector(
    private val activity: ProductDetailActivity
) : FlowCollector<ResResult<ImageUploadPersonalizationResponse>?> {

    override suspend fun emit(result: ResResult<ImageUploadPersonalizationResponse>?) {
        // A null result returns early without touching loading or the list.
        result ?: return
        if (result is ResResult.Success) {
            Logger.d("resim gönderme başarılı.")

            // Any status other than 1 is treated as rejected, and the toast falls back to the
            // generic string when statusText is null.
            if (result.result.status == 1) {
                activity.personalizationData
                    ?.firstOrNull {
                        it.index == activity.selectedImageUploadPersonalization?.index
                                && it.type == activity.selectedImageUploadPersonalization?.type
                    }
                    ?.value = result.result.images.firstOrNull()
                activity.personalizationAdapter?.notifyDataSetChanged()
            } else {
                Toasty.error(activity, result.result.statusText ?: activity.getString(R.string.something_went_wrong_try_again)).show()
            }
            // Loading is hidden on both accepted and rejected successes.
            activity.hideLoading()
        }

        if (result is ResResult.Error) {
            activity.hideLoading()
            Logger.d("resim gönderilemedi: ${result.message}")
            activity.tryAgainPickImage()
        }
    }
}
