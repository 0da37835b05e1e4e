/*
 * Finds the file path behind a picked content's Uri: a file Uri's own path, or the path the media
 * store records for a content Uri. Gives null when there is no such path.
 */
package com.velvania.shopper.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PathHelper {

    @Suppress("DEPRECATION")
    fun getPathFromUri(context: Context?, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (context == null || uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        val column = MediaStore.MediaColumns.DATA
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        }
        return null
    }
}
