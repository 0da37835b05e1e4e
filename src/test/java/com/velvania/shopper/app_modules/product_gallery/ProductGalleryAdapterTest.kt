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
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A product card in the list: its quantity stepper (add to cart from the list), and a reused row showing its new product. */
@RunWith(RobolectricTestRunner::class)
class ProductGalleryAdapterTest {

    @After
    fun resetSettings() {
        InitConstants.showAddCartInList = null
        InitConstants.showQuantityCustomizationInProductList = null
        InitConstants.b2bProductDetails = null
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

    @Test
    fun aCardShowsItsOwnProductWhateverTheRowShowedBefore() {
        // The shop hides the prices of B2B display products in the list, with its notice instead.
        InitConstants.b2bProductDetails = InitConstants.B2bProductDetails(productList = "1")
        // A display product whose deal end date came empty.
        val products = arrayListOf(ProductItem().apply {
            id = "1"; title = "Vitrin"; show_vendor = "1"; is_display_product = "1"; deal = 1; deal_end_date = ""
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ProductGalleryAdapter(products, arrayListOf(listOf(ProductImageItem())), { _, _ -> })
        adapter.setColumn(2)
        // Without change animations a changed row is bound again in place.
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2)
            itemAnimator = null
            this.adapter = adapter
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.hidePriceLL).visibility)

        // The same row, reused for an ordinary product: its price, without the notice.
        products[0] = ProductItem().apply { id = "2"; title = "Tişört"; in_stock = true; price_sell = 100.0; target_currency = "TRY" }
        adapter.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(row, list.getChildAt(0))
        assertEquals(View.GONE, row.requireViewById<View>(R.id.hidePriceLL).visibility)
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.price_container).visibility)
    }
}
