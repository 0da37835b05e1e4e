/*
 * One account list entry: its icon, title, the number shown at its end (a badge count or "") and
 * where it leads; hasBadgeCircle (false when omitted) draws the number inside a badge circle.
 */
package com.velvania.model

data class ProfileItem(
    val icon: Int,
    val title: String?,
    val number: String?,
    val type: MyAccountItemType?,
    val  hasBadgeCircle:Boolean=false
)
