/*
 * Stand-in for Firebase In-App Messaging's message action: the address the tapped button leads to.
 */
package com.google.firebase.inappmessaging.model

class Action(val actionUrl: String?)
