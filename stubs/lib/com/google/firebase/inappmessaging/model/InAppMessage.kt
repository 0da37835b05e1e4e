/*
 * Stand-in for Firebase In-App Messaging's message (a campaign message the user saw).
 */
package com.google.firebase.inappmessaging.model

class InAppMessage
