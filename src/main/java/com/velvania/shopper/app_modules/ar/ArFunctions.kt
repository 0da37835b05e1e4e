/*
 * Whether this device can show products in 3D / AR: the viewer needs OpenGL ES 3.0. MainActivity
 * checks once at start and logs the answer.
 */
package com.velvania.shopper.app_modules.ar

import android.app.ActivityManager
import android.content.Context
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.Logger

object ArFunctions {

    fun checkDeviceSupportARor3DView(): Boolean {
        val activityManager =
            VelvaniaApplication.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val supported = activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x30000
        Logger.i("3D/AR supported: $supported")
        return supported
    }
}
