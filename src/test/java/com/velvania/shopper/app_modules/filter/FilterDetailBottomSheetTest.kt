package com.velvania.shopper.app_modules.filter

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.velvania.model.FilterItem
import com.velvania.shopper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FilterDetailBottomSheetTest {

    private var confirmed: ArrayList<FilterItem.FilterChildItem>? = null

    /** Opens the price group's sheet, types the range and applies it. */
    private fun applyTypedPrice(min: String, max: String) {
        confirmed = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val price = FilterItem(
            "price", "Fiyat", 1,
            arrayListOf(FilterItem.FilterChildItem(id = "0-250", name = "0-250", selected = "0", count = 3))
        )
        val sheet = FilterDetailBottomSheet.newInstance(price, object : FilterDetailFragmentDelegate {
            override fun confirmed(list: ArrayList<FilterItem.FilterChildItem>) {
                confirmed = list
            }
        }, true, "TRY")
        sheet.show(activity.supportFragmentManager, "FilterDetailBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        view.requireViewById<EditText>(R.id.min_price_edittext).setText(min)
        view.requireViewById<EditText>(R.id.max_price_edittext).setText(max)
        view.requireViewById<android.view.View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typedEntry() = confirmed!!.firstOrNull { it.isUserManuelFilter == true }

    @Test
    fun aTypedPriceRangeIsCheckedBeforeItJoinsTheFilter() {
        // An empty maximum is refused.
        applyTypedPrice("100", "")
        assertEquals(
            org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warning_input_max_price),
            ShadowToast.getTextOfLatestToast()
        )
        assertNull(typedEntry())

        // A maximum not above the minimum is refused.
        applyTypedPrice("500", "500")
        assertEquals(
            org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warning_price_min_max),
            ShadowToast.getTextOfLatestToast()
        )
        assertNull(typedEntry())

        // A valid range becomes one selected, typed value; an empty minimum counts as 0.
        applyTypedPrice("", "300")
        assertEquals("-300", typedEntry()!!.id)
        assertEquals("1", typedEntry()!!.selected)
    }
}
