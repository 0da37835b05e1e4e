/*
 * The screens a local notification can open. A notification carries its screen's name (its
 * settings' type, such as "store") in the "screen" extra, and MainActivity starts the activity
 * fromString gives for it. The activities are named by class name, the way the app hands an
 * activity on to start later (LoginBottomSheet's "class_name").
 */
package com.velvania.shopper.receiver

enum class LocalNotification(private val screen: String, private val activityClassName: String) {
    /** The daily reminder of the shop's stores: opens the store list. */
    STORE("store", "com.velvania.shopper.app_modules.store_branches.OurStoresActivity");

    companion object {
        /** The activity for the screen's name, or null for a name no notification opens. */
        fun fromString(screen: String): Class<*>? =
            values().firstOrNull { it.screen == screen }?.let { Class.forName(it.activityClassName) }
    }
}
