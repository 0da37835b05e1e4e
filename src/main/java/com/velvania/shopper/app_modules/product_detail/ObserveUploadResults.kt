/*
 * Suspends for as long as the view model's uploadResult flow keeps emitting, handing each result
 * to UploadResultCollector, the one place the personalization upload results are handled. If
 * viewModel is null, it returns at once.
 */
package com.velvania.shopper.app_modules.product_detail

/**
 * Collects the view model's upload results for as long as the calling scope lives.
 */
suspend fun ProductDetailActivity.observeUploadResults() {
        viewModel?.uploadResult?.collect(UploadResultCollector(this))
}
