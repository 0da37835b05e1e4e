/*
 * The screens a local notification can open. A notification carries its screen's name (its
 * settings' type, such as "store") in the "screen" extra, and MainActivity starts the activity
 * fromString gives for it.
 */
package com.velvania.shopper.receiver

import com.velvania.shopper.app_modules.store_branches.OurStoresActivity

enum class LocalNotification(private val screen: String, private val activityClass: Class<*>) {
    /** The daily reminder of the shop's stores: opens the store list. */
    STORE("store", OurStoresActivity::class.java);

    companion object {
        /** The activity for the screen's name, or null for a name no notification opens. */
        fun fromString(screen: String): Class<*>? =
            values().firstOrNull { it.screen == screen }?.activityClass
    }
}
