/*
 * Suspends for as long as the view model's uploadResult flow keeps emitting, handling each result
 * inline in the same way as the collector classes. If viewModel or uploadResult is null, it
 * returns at once.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty

/**
 * Collects the view model's upload results for as long as the calling scope lives.
 */
suspend fun ProductDetailActivity.observeUploadResults() {
        viewModel?.uploadResult?.collect { result ->
            if (result is ResResult.Success) {
                Logger.d("resim gönderme başarılı.")

                if (result.result.status == 1) {
                    // The match uses the currently selected item's index and type at the moment
                    // the result arrives.
                    personalizationData
                        ?.firstOrNull {
                            it.index == selectedImageUploadPersonalization?.index
                                    && it.type == selectedImageUploadPersonalization?.type
                        }
                        ?.value = result.result.images.firstOrNull()
                    personalizationAdapter?.notifyDataSetChanged()
                } else {
                    Toasty.error(this, result.result.statusText ?: getString(R.string.something_went_wrong_try_again)).show()
                }
                hideLoading()
            }

            if (result is ResResult.Error) {
                hideLoading()
                Logger.d("resim gönderilemedi: ${result.message}")
                // On failure, loading is hidden first, and then the image pick is retried.
                tryAgainPickImage()
            }
        }
}
