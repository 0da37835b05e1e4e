/*
 * Receives the result of uploading a personalization image from the basket: on success the
 * uploaded image's address becomes the value of the personalization field being edited and the
 * sheet's list redraws; a refused upload shows the backend's text, a failed one offers to pick
 * again. The progress bar hides either way.
 */
package com.velvania.shopper.app_modules.basket

import android.view.View
import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationImageCollector(private val fragment: BasketFragment) :
    FlowCollector<ResResult<ImageUploadPersonalizationResponse>?> {

    override suspend fun emit(value: ResResult<ImageUploadPersonalizationResponse>?) {
        fragment.progressBar?.visibility = View.GONE
        when (value) {
            is ResResult.Success -> if (value.result.status == 1) {
                fragment.selectedImageUploadPersonalization?.value = value.result.images.firstOrNull()
                fragment.personalizationAdapter?.notifyDataSetChanged()
            } else {
                fragment.context?.let {
                    Toasty.error(it, value.result.statusText ?: it.getString(R.string.unsupported_image_format)).show()
                }
            }
            else -> fragment.tryAgainPickImage()
        }
    }
}
