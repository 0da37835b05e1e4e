/*
 * Watches the device's image store for new screenshots while observing, so the app can offer to
 * share them. On each change it looks at the newest image: one whose file name says it is a
 * screenshot and that was added in the last few seconds is handed to onScreenCaptured as its
 * content Uri, once. The callback runs on the thread the change arrives on, not necessarily the
 * main thread. Reading other apps' images needs the storage (or media images) permission.
 */
package com.velvania.shopper.receiver

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.MediaStore

class ScreenCaptureObserver(
    private val context: Context,
    private val onScreenCaptured: (Uri) -> Unit
) {
    private var observing = false
    private var lastReportedId = -1L

    private val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            newestScreenshot()?.let(onScreenCaptured)
        }
    }

    fun startObserving() {
        if (observing) return
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
        observing = true
    }

    fun stopObserving() {
        if (!observing) return
        context.contentResolver.unregisterContentObserver(observer)
        observing = false
    }

    /** The newest image if it is a screenshot just taken and not reported yet, else null. */
    @Synchronized
    private fun newestScreenshot(): Uri? {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val id = cursor.getLong(0)
            val name = cursor.getString(1).orEmpty()
            val addedSeconds = cursor.getLong(2)
            val nowSeconds = System.currentTimeMillis() / 1000
            if (id == lastReportedId || !name.contains("screenshot", ignoreCase = true) ||
                nowSeconds - addedSeconds > RECENT_SECONDS
            ) return null
            lastReportedId = id
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }
        return null
    }

    companion object {
        /** How old, in seconds, a screenshot may be to count as just taken. */
        private const val RECENT_SECONDS = 10
    }
}
