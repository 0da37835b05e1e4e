/*
 * Stand-in for Firebase In-App Messaging (an outside campaign service that can't be had here): it
 * keeps the click listeners, and messageClicked hands a clicked message's action to each of them,
 * as the service does when the user taps a campaign message.
 */
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class FirebaseInAppMessaging private constructor() {

    private val clickListeners = linkedSetOf<FirebaseInAppMessagingClickListener>()

    fun addClickListener(listener: FirebaseInAppMessagingClickListener) {
        clickListeners.add(listener)
    }

    fun removeClickListener(listener: FirebaseInAppMessagingClickListener) {
        clickListeners.remove(listener)
    }

    fun messageClicked(message: InAppMessage, action: Action) {
        clickListeners.toList().forEach { it.messageClicked(message, action) }
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
