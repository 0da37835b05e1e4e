/*
 * Stand-in for Firebase Cloud Messaging's client (an outside push service that can't be had here):
 * it keeps the topics the app subscribes to, so the app's topic logic runs and can be checked.
 */
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {

    val topics: MutableSet<String> = linkedSetOf()

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
