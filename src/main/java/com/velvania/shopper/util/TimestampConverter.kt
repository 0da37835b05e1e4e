/*
 * Converts between the "yyyy-MM-dd HH:mm:ss" date text the services send and java.util.Date.
 * Room uses it for Date columns, which it stores as that text; null stays null both ways, and text
 * that does not parse gives null.
 */
package com.velvania.shopper.util

import androidx.room.TypeConverter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimestampConverter {

    // SimpleDateFormat is not thread-safe, so each converter keeps its own.
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        if (value == null) return null
        return try {
            format.parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): String? = date?.let { format.format(it) }
}
