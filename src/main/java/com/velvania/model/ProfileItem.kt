/*
 * One account list entry; hasMiniOrange defaults to false when omitted.
 */
package com.velvania.model

data class ProfileItem(
    val image: Int,
    val title: String?,
    val description: String?,
    val type: MyAccountItemType?,
    val  hasMiniOrange:Boolean=false
)
