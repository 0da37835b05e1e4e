/*
 * A story entry that travels in Android bundles as a Parcelable, with defaults for every field.
 * Parcelize's compiler plugin is published only for the shaded compiler that Gradle uses, so the
 * parcel code it would generate is written out here.
 */
package com.velvania.model

import android.os.Parcel
import android.os.Parcelable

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

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(type_id)
        dest.writeString(image)
        dest.writeInt(currentPosition)
    }

    companion object CREATOR : Parcelable.Creator<StoryItem> {
        override fun createFromParcel(source: Parcel) = StoryItem(
            source.readString(), source.readString(), source.readString(), source.readString(), source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryItem>(size)
    }
}
