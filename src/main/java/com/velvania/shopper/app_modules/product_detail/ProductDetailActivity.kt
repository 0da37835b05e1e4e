/*
 * The product detail screen (written minimal by the home area for the home's product cards; the
 * product detail area writes the screen). intentData builds the intent that opens one product,
 * with the page it was opened from.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class ProductDetailActivity : AppCompatActivity() {
    companion object {
        fun intentData(context: Context, productID: String, previousPage: String): Intent? =
            Intent(context, ProductDetailActivity::class.java)
                .putExtra("product_id", productID)
                .putExtra("previous_page", previousPage)
    }
}
