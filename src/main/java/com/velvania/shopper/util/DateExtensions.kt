/*
 * Time helpers: the current time in milliseconds, and whether a deal end date sent as
 * "dd.MM.yyyy HH:mm:ss" (read in the device locale, like the product cards do) is still ahead.
 */
package com.velvania.shopper.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getCurrentTime(): Long = System.currentTimeMillis()

/** True for a date after now; null or text that does not parse gives false. */
fun isFutureDate(date: String?): Boolean {
    if (date == null) return false
    return try {
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).parse(date)?.after(Date()) == true
    } catch (e: ParseException) {
        false
    }
}
