/*
 * Counts, in Share, how often the customer did something that earns a review request (opened the
 * app, searched), and when a count reaches its threshold opens the app's store page once so the
 * customer can rate it.
 */
package com.velvania.shopper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.velvania.shopper.util.Share

class InAppReviewPrefs {

    enum class ReviewType(val times: Int) {
        APP_OPENED_X_TIMES(10),
        SEARCHED_X_TIMES(5)
    }

    fun setupAppReview(type: ReviewType, activity: Activity) {
        val key = "inAppReview_${type.name}"
        val count = Share.getInt(key, 0) + 1
        Share.put(key, count)
        // Only the call that reaches the threshold asks; later ones just count.
        if (count == type.times) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        }
    }
}
