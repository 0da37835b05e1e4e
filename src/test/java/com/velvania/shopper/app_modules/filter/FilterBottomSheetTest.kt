/*
 * Checks FilterBottomSheet with Robolectric: it opens the sheet on a plain activity with a
 * category group and a brand group, taps a button, presses apply, and reads the map the delegate
 * receives. The first map passed in is the current filter; the second holds the list's own fields,
 * which a clear must keep.
 */
package com.velvania.shopper.app_modules.filter

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velvania.model.FilterItem
import com.velvania.shopper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterBottomSheetTest {

    /**
     * The selected flag is the string "1" or "0", not a Boolean.
     */
    private fun value(id: String, selected: Boolean, children: List<FilterItem.FilterChildItem>? = null) =
        FilterItem.FilterChildItem(id = id, name = id, selected = if (selected) "1" else "0", children = children)

    /** Opens the sheet on a search list narrowed to a category and a brand, taps one button, returns the fields applied. */
    private fun filterAfter(button: Int): HashMap<String, Any>? {
        var applied: HashMap<String, Any>? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Category 11 is selected under parent 1 and brand 101 is selected, which matches the
        // category and brand entries in the current filter map.
        val groups = listOf(
            FilterItem("category", "Kategori", 0, arrayListOf(value("1", false, listOf(value("11", true))))),
            FilterItem("brand", "Marka", 0, arrayListOf(value("101", true), value("102", false)))
        )
        FilterBottomSheet.newInstance(
            hashMapOf("q" to "pamuk", "category" to "11", "brand" to "101"),
            hashMapOf("q" to "pamuk"),
            groups,
            "TRY",
            object : FilterFragmentDelegate {
                override fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>) {
                    applied = map
                }

                override fun closedWithoutFilter() {}
            }
        ).show(activity.supportFragmentManager, "FilterBottomSheet")
        // Idling lets the dialog create its view before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("FilterBottomSheet")!!.requireView()
        sheet.requireViewById<View>(button).performClick()
        // When the tapped button is apply_button itself, apply is pressed twice, and applied keeps
        // the map from the last call.
        sheet.requireViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The result stays null if the delegate's filtered method was never called.
        return applied
    }

    @Test
    fun applyKeepsTheListsOwnFieldsAndClearGoesBackToThem() {
        // Applying as opened: each group's chosen values, and the search word no group covers.
        assertEquals(hashMapOf<String, Any>("q" to "pamuk", "category" to "11", "brand" to "101"), filterAfter(R.id.apply_button))
        // Clear drops the choices made since the list was opened.
        assertEquals(hashMapOf<String, Any>("q" to "pamuk"), filterAfter(R.id.clear_filter_button))
    }
}
