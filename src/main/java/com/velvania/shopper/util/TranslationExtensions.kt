/*
 * Picks the entry of a Translation for the app language (CustomerValues.appLanguage, a code such as
 * "en" or "zh_cn"), falling back to English where a text must show.
 */
package com.velvania.shopper.util

import com.velvania.model.Translation
import com.velvania.shopper.CustomerValues

/** The entry for the app language; null for a language the translation has no field for. */
fun <T> Translation<T>.getLocaleValue(): T? = when (CustomerValues.appLanguage) {
    "ar" -> ar
    "de" -> de
    "en" -> en
    "es" -> es
    "fr" -> fr
    "hu" -> hu
    "id" -> id
    "it" -> it
    "jp" -> jp
    "pl" -> pl
    "pt" -> pt
    "zh_cn" -> zh_cn
    "zh_tw" -> zh_tw
    else -> null
}

/** The entry for the app language, or the English one when that is missing. */
fun <T> Translation<T>.getLocaleValueWithDefault(): T? = getLocaleValue() ?: en
