/*
 * Asks for the notification permission, which Android 13 (API 33) and later require before an app
 * may post notifications. Older versions grant it with the install, so nothing is asked there.
 */
package com.velvania.shopper.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHelper {

    /** Launches the request through launcher unless the permission is already granted. */
    fun requestNotificationPermissionIfNeeded(fragment: Fragment, launcher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission)
        }
    }
}
