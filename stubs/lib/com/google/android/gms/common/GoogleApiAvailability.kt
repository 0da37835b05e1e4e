/*
 * Stand-in for Google Play services' availability check (not usable here): the stand-in device
 * has Play services, so the check answers SUCCESS, under which the Google sign-in stand-in runs.
 */
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = SUCCESS

    companion object {
        const val SUCCESS = 0
        private val instance = GoogleApiAvailability()
        fun getInstance(): GoogleApiAvailability = instance
    }
}
