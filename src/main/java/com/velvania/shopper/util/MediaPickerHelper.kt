/*
 * Lets the user pick an image from the device and hands it over both as the picked Uri and as a
 * copy in the app's cache folder, for code that needs a real file (uploads). The picker is
 * registered when the helper is made, so it must be made before its fragment or activity starts
 * (in onCreate or onCreateView). Picking nothing calls nothing.
 */
package com.velvania.shopper.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.FileNotFoundException

class MediaPickerHelper(
    caller: ActivityResultCaller,
    private val context: Context,
    private val contentResolver: ContentResolver,
) {

    private var onImagePicked: ((Uri, File?) -> Unit)? = null

    private val picker = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onImagePicked?.invoke(uri, copyToCache(uri))
    }

    /** file is null when the picked content could not be read. */
    fun setOnImagePicked(listener: (uri: Uri, file: File?) -> Unit) {
        onImagePicked = listener
    }

    fun launchImagePicker() {
        picker.launch("image/*")
    }

    private fun copyToCache(uri: Uri): File? {
        // Content that cannot be opened (gone, or no storage permission) gives no copy.
        val input = try {
            contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        // The file keeps the content's extension (e.g. ".jpg"), which uploads are judged by.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        val name = "picked_image_${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: "")
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
