/*
 * Stand-in for Firebase Dynamic Links (an outside link service that can't be had here). No dynamic
 * link is ever pending offline, so getDynamicLink answers a finished task with no link data.
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
