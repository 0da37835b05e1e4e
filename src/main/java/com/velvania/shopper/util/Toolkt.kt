/*
 * Helpers that need no screen: the screen width, opening a PDF link outside the app, and the push
 * topics a device follows. The topics are per customer gender and customer group (both only while
 * logged in), plus a "test" topic for debuggable builds.
 */
package com.velvania.shopper.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication

object Toolkt {

    private const val TEST_TOPIC = "test"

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
