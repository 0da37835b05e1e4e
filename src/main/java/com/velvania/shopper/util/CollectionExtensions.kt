/*
 * Copies of collections and objects: a collection as a new ArrayList, and a deep copy made by
 * writing the object to JSON with Gson and reading it back, so nested objects are new too.
 */
package com.velvania.shopper.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** A deep copy keeping the generic element types (T is reified); null stays null. */
inline fun <reified T> T?.deepCopy(): T? {
    if (this == null) return null
    val gson = Gson()
    return gson.fromJson<T>(gson.toJson(this), object : TypeToken<T>() {}.type)
}
