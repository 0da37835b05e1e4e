package com.velvania.shopper.app_modules.product_gallery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quantity stepper of a product card in the list (add to cart from the list). */
@RunWith(RobolectricTestRunner::class)
class ProductGalleryAdapterTest {

    @After
    fun resetSettings() {
        InitConstants.showAddCartInList = null
        InitConstants.showQuantityCustomizationInProductList = null
    }

    @Test
    fun theStepperMovesByTheIncrementWithinTheOrderLimits() {
        InitConstants.showAddCartInList = true
        InitConstants.showQuantityCustomizationInProductList = true
        val product = ProductItem().apply {
            id = "1008"; title = "Antep Fıstığı"; in_stock = true; can_add_cart_in_list = true
            stock = 120.5; stock_unit = "kg"; stock_increment = 0.25; min_order_count = 0.5; max_order_count = 1.0
            price_sell = 4.25; target_currency = "TRY"
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ProductGalleryAdapter(arrayListOf(product), arrayListOf(listOf(ProductImageItem())), { _, _ -> })
        adapter.setColumn(2)
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2)
            this.adapter = adapter
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        val quantity = row.requireViewById<TextView>(R.id.product_quantity_text_view)
        assertEquals("0.5 kg", quantity.text.toString())

        // Up by 0.25 until the maximum order count, then no further.
        repeat(3) { row.requireViewById<View>(R.id.plus_button).performClick() }
        assertEquals("1 kg", quantity.text.toString())
        assertEquals(1.0, product.productCount!!, 0.0)

        // Down again, but not below the minimum order count.
        repeat(4) { row.requireViewById<View>(R.id.minus_button).performClick() }
        assertEquals("0.5 kg", quantity.text.toString())
    }
}
