/*
 * Stand-in for Firebase In-App Messaging's click listener: told when the user taps a message's
 * action.
 */
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

interface FirebaseInAppMessagingClickListener {
    fun messageClicked(message: InAppMessage, action: Action)
}
