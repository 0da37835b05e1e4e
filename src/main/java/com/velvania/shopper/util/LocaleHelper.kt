/*
 * Applies the app language chosen in the settings to a context's resources, so strings and layout
 * direction follow it instead of the device language.
 */
package com.velvania.shopper.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /** The context to attach to an activity, with its configuration in the given language. */
    fun onAttach(context: Context, language: String): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }

    /** Switches the context's resources, and the default locale, to the given language. */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
