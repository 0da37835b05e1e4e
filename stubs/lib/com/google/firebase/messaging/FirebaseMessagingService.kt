/*
 * Stand-in for Firebase Cloud Messaging's service base (an outside push service that can't be had
 * here): an Android service to which the push host hands each message it delivers.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}
}
