/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (an outside push service that can't be had
 * here; its library needs a Firebase project and Google Play services): a received push message
 * reduced to its data payload.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
