/*
 * Reacts to each upload result for a picked personalization image by changing the activity's state
 * directly. A success with status 1 puts the first uploaded image on the personalization item that
 * matches the activity's selected index and type, then redraws the list. Any other status shows an
 * error toast. A failed call hides loading and asks the user to pick again.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the upload result of a picked personalization image: stores the uploaded
 * image on the selected personalization item, or reports the failure.
 */
internal class PickedPersonalizationImageCollector(
    private val activity: ProductDetailActivity
) : FlowCollector<ResResult<ImageUploadPersonalizationResponse>?> {

    override suspend fun emit(result: ResResult<ImageUploadPersonalizationResponse>?) {
        // Null emissions are ignored, so the loading indicator stays as it is.
        result ?: return
        if (result is ResResult.Success) {
            Logger.d("resim gönderme başarılı.")

            // Only status 1 counts as accepted. Any other status shows the server's statusText, or
            // the generic message when that is null.
            if (result.result.status == 1) {
                activity.personalizationData
                    ?.firstOrNull {
                        // Both index and type must match. If no item matches, the safe call skips
                        // the assignment and nothing is stored.
                        it.index == activity.selectedImageUploadPersonalization?.index
                                && it.type == activity.selectedImageUploadPersonalization?.type
                    }
                    ?.value = result.result.images.firstOrNull()
                activity.personalizationAdapter?.notifyDataSetChanged()
            } else {
                Toasty.error(activity, result.result.statusText ?: activity.getString(R.string.something_went_wrong_try_again)).show()
            }
            // Loading is hidden after every success, whether or not the status was accepted.
            activity.hideLoading()
        }

        if (result is ResResult.Error) {
            activity.hideLoading()
            Logger.d("resim gönderilemedi: ${result.message}")
            activity.tryAgainPickImage()
        }
    }
}
