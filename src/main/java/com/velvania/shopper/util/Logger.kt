/*
 * Writes the app's log lines to logcat under one tag: d for debug, i for info, e for errors. c is
 * for events meant for crash reports (they go to logcat at error level under their own tag). A null
 * message is written as "null".
 */
package com.velvania.shopper.util

import android.util.Log

object Logger {

    private const val TAG = "Velvania"
    private const val CRASH_TAG = "VelvaniaCrash"

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun c(message: String?) {
        Log.e(CRASH_TAG, message.toString())
    }
}
