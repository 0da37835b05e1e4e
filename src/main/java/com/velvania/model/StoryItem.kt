/*
 * A story entry that Parcelize lets travel in Android bundles, with defaults for every field.
 */
package com.velvania.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoryItem(
        val name: String? = null,
        val type: String? = null,
        val type_id: String? = null,
        val image: String? = null,
        val currentPosition: Int = 0
) : Parcelable {

    /**
     * Returns null when image is null, otherwise whether ".mp4" appears anywhere in it.
     */
    fun isVideo(): Boolean? {
        return image?.contains(".mp4")
    }
}
