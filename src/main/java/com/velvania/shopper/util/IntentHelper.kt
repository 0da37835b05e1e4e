/*
 * Holds objects that are handed to the next screen by key instead of as intent extras, for data
 * that does not fit in an intent. A new object under a key replaces the old one.
 */
package com.velvania.shopper.util

object IntentHelper {

    private val objects = HashMap<String, Any?>()

    fun addObjectForKey(value: Any?, key: String) {
        objects[key] = value
    }
}
