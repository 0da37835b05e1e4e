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

    /** The object handed over under key, taken out so it is given once. */
    fun getObjectForKey(key: String): Any? = objects.remove(key)
}
