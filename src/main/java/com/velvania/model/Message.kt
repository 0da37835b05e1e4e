/*
 * Plain message data, with errorField and text kept as untyped lists.
 */
package com.velvania.model

data class Message(
    val code: String,
    val errorField: List<Any>,
    val id: String,
    val index: Int,
    val subid: String,
    val text: List<Any>,
    val type: Int
)
