/*
 * A small key-value store over the app's SharedPreferences, for values that must outlive the
 * process: the customer session, the chosen language, currency and country, and a few flags the
 * screens keep. Each put is applied at once (in the background); a get returns the default while
 * the key was never written.
 */
package com.velvania.shopper.util

import android.content.Context
import android.content.SharedPreferences
import com.velvania.shopper.VelvaniaApplication

object Share {

    // Opened on first use, so the application context is set by then.
    private val preferences: SharedPreferences by lazy {
        VelvaniaApplication.context.getSharedPreferences("share", Context.MODE_PRIVATE)
    }

    // A null value removes the key, so the next getString gives the default again.
    fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun put(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
}
