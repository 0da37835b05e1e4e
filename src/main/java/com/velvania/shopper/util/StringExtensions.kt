/*
 * Text helpers: HTML to styled text, the backend's "1" flags as booleans, capitalised words, and a
 * styled first part joined with plain text.
 */
package com.velvania.shopper.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import java.util.Locale

fun String.toHtmlSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** "1" or "true" (any case) is true; anything else, and null, is false. */
fun String?.toBooleanVelvaNia(): Boolean = this == "1" || this.equals("true", ignoreCase = true)

/** Upper-cases the first letter of every space-separated word, e.g. "red wine" gives "Red Wine". */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/**
 * This text in a Typeface style (e.g. Typeface.BOLD), then a space and secondText as plain text
 * when there is one.
 */
fun String.spannableCustomization(style: Int, secondText: String?): CharSequence {
    val text = SpannableStringBuilder(this)
    text.setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (!secondText.isNullOrEmpty()) text.append(" ").append(secondText)
    return text
}
