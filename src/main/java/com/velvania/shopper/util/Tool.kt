/*
 * Assorted helpers for screens: the soft keyboard, dp to pixels, closing an activity, VAT, e-mail
 * checks, telling a Huawei (HMS) device, and the size of a grid cell from the screen width.
 */
package com.velvania.shopper.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

object Tool {

    // The package of Huawei Mobile Services, present on HMS devices.
    private const val HMS_PACKAGE = "com.huawei.hwid"

    /** Hides the keyboard of the activity behind context; other contexts have no window to use. */
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the keyboard for the view that has focus in the activity. */
    fun showKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun dp2px(resources: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    /** The price with vat percent added, e.g. 100.0 with 18 gives 118.0. */
    fun addVat(price: Double, vat: Int): Double = price.addVat(vat)

    fun isEmailValid(email: CharSequence?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** True when Huawei Mobile Services are installed. */
    fun isHMS(context: Context?): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(HMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Width and height in pixels of one cell when the screen width is split into column cells of
     * the given width/height ratio. For example, a 1080 px screen, ratio 2.0 and 2 columns give
     * [540, 270].
     */
    fun getWidthHeightWithColumn(ratio: Double, column: Int): IntArray {
        val width = Resources.getSystem().displayMetrics.widthPixels / column
        val height = (width / ratio).toInt()
        return intArrayOf(width, height)
    }
}
