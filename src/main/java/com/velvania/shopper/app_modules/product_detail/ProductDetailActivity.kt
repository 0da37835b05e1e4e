/*
 * The product detail screen. (Minimal until the product detail area brings the screen itself:
 * only intentData, which builds the intent that opens the detail of one product.)
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ProductDetailActivity : Hilt_ProductDetailActivity() {

    companion object {
        /** The intent for the product's detail, or null without a product id. */
        fun intentData(context: Context, productId: String?, previousPage: String): Intent? =
            productId?.takeIf { it.isNotEmpty() }?.let {
                Intent(context, ProductDetailActivity::class.java)
                    .putExtra("product_id", it)
                    .putExtra("previous_page", previousPage)
            }
    }
}
