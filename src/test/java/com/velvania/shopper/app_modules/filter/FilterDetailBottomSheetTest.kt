package com.velvania.shopper.app_modules.filter

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.velvania.model.FilterItem
import com.velvania.shopper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FilterDetailBottomSheetTest {

    private var confirmed: ArrayList<FilterItem.FilterChildItem>? = null

    private fun priceGroup() = FilterItem(
        "price", "Fiyat", 1,
        arrayListOf(FilterItem.FilterChildItem(id = "0-250", name = "0-250", selected = "0", count = 3))
    )

    /** Opens the price group's sheet, types the range and applies it; returns the sheet. */
    private fun applyTypedPrice(min: String, max: String): FilterDetailBottomSheet {
        confirmed = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = FilterDetailBottomSheet.newInstance(priceGroup(), object : FilterDetailFragmentDelegate {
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
        return sheet
    }

    private fun typedEntry() = confirmed!!.firstOrNull { it.isUserManuelFilter == true }

    @Test
    fun aTypedPriceRangeIsCheckedBeforeItJoinsTheFilter() {
        // An empty maximum is refused: nothing is confirmed and the sheet stays open for it.
        var sheet = applyTypedPrice("100", "")
        assertEquals(
            org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warning_input_max_price),
            ShadowToast.getTextOfLatestToast()
        )
        assertNull(confirmed)
        assertTrue(sheet.dialog?.isShowing == true)

        // A maximum not above the minimum is refused.
        sheet = applyTypedPrice("500", "500")
        assertEquals(
            org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warning_price_min_max),
            ShadowToast.getTextOfLatestToast()
        )
        assertNull(confirmed)
        assertTrue(sheet.dialog?.isShowing == true)

        // A valid range becomes one selected, typed value; an empty minimum counts as 0.
        applyTypedPrice("", "300")
        assertEquals("-300", typedEntry()!!.id)
        assertEquals("1", typedEntry()!!.selected)
    }

    @Test
    fun filterSheetsThatTheSystemRebuildsCloseInsteadOfFailing() {
        // The list's filter sheet with the price group's sheet open over it, as a tap on the group opens it.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val groups = FilterBottomSheet.newInstance(hashMapOf(), hashMapOf(), listOf(priceGroup()), "TRY",
            object : FilterFragmentDelegate {
                override fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>) {}
                override fun closedWithoutFilter() {}
            })
        groups.show(screen.get().supportFragmentManager, "FilterBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        FilterDetailBottomSheet.newInstance(priceGroup(), groups, true, "TRY")
            .show(screen.get().supportFragmentManager, "FilterDetailBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        // Turning the device rebuilds both from saved state, without their filters and delegates.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = screen.get().supportFragmentManager
        assertNull(fragments.findFragmentByTag("FilterDetailBottomSheet"))
        assertNull(fragments.findFragmentByTag("FilterBottomSheet"))
    }
}
