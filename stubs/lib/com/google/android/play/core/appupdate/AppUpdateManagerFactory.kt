/*
 * Stand-in for Play Core's in-app update (the Play Store can't be had here). The store's version is
 * read from the system property "appupdate.available_version_code" when set (how a run offers an
 * update); otherwise the store has the installed version, so no update is offered.
 */
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context.applicationContext)
}

class AppUpdateManager internal constructor(private val context: Context) {

    @Suppress("DEPRECATION")
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            val store = System.getProperty("appupdate.available_version_code")?.toIntOrNull() ?: installed
            return Tasks.forResult(AppUpdateInfo(store))
        }
}

class AppUpdateInfo internal constructor(private val availableVersionCode: Int) {
    fun availableVersionCode(): Int = availableVersionCode
}
