/*
 * Stand-in for Firebase Crashlytics (an outside crash-report service that can't be had here): it
 * keeps the user id crash reports would be tagged with.
 */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    var userId: String = ""
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
