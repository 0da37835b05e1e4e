/*
 * Assorted helpers for screens: the soft keyboard, dp to pixels, closing an activity, VAT, e-mail
 * checks, telling a Huawei (HMS) device, and the size of a grid cell from the screen width.
 * Helpers that need no screen: the screen width, opening a PDF link outside the app, and the push
 * topics a device follows. The topics are per customer gender and customer group (both only while
 * logged in), plus a "test" topic for debuggable builds.
 */
package com.velvania.shopper.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.messaging.FirebaseMessaging
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication

object Tool {

    // The package of Huawei Mobile Services, present on HMS devices.
    private const val HMS_PACKAGE = "com.huawei.hwid"

    private const val TEST_TOPIC = "test"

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

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** Hands the PDF's URL to whichever app views it (a PDF viewer or the browser). */
    fun openPdf(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Subscribes to the gender and customer-group topics of the logged-in customer. */
    fun setupNotificationTopics() {
        if (!CustomerValues.isLogin) return
        val messaging = FirebaseMessaging.getInstance()
        genderTopic()?.let { messaging.subscribeToTopic(it) }
        val groupId = CustomerValues.customerGroupId
        if (groupId.isNotEmpty()) messaging.subscribeToTopic("group_$groupId")
    }

    /** Debuggable builds also receive the pushes sent to the test topic. */
    fun setupTestNotificationTopic() {
        val flags = VelvaniaApplication.context.applicationInfo.flags
        if ((flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            FirebaseMessaging.getInstance().subscribeToTopic(TEST_TOPIC)
        }
    }

    /** Leaves the gender topic; called on logout, before the customer's values are cleared. */
    fun unsubscribeGenderTopic() {
        genderTopic()?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }

    private fun genderTopic(): String? {
        val gender = CustomerValues.customerGender
        return if (gender.isNullOrEmpty()) null else "gender_$gender"
    }
}
