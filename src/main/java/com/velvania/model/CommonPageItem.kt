/*
 * Describes one page block: its translated header, type, column count, header visibility, ratio
 * and limit texts. The options list is untyped, and callers turn it into a typed list through
 * optionsToArray, which sends it through Gson JSON on every call.
 */
package com.velvania.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class CommonPageItem(
    var header: Translation<String>? = null,
    var type: String = "",
    var column : Int = 0,
    var is_header_visible: Boolean = true,
    var ratio :Double = 1.0,
    var options :ArrayList<out Any?> = ArrayList<Any?>(),
    val overLimit: Translation<String>? = null,
    val belowLimit: Translation<String>? = null,
){
    // Re-reads the raw options through Gson as a list of T
    inline fun <reified T> optionsToArray():ArrayList<T>{
        val options = if(this.options.isNotEmpty()) this.options else ArrayList<Any?>()
        val json = Gson().toJsonTree(options).asJsonArray
        // Since T is reified, its runtime class reaches the TypeToken, so Gson builds real T
        // objects instead of generic maps.
        val listType = TypeToken.getParameterized(java.util.ArrayList::class.java, T::class.java).type
        return Gson().fromJson<ArrayList<T>>(json,listType)!!
    }
}
