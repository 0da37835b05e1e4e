/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
 * which is not available here: a received push message reduced to its data payload.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
