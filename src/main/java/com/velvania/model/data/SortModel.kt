/*
 * One sort option of a product list as the sort sheet shows it: the backend's sort id and name,
 * and whether it is the one in force. The sheet titles each option with the app's own text for
 * its id; an id the app has no text for shows the default title.
 */
package com.velvania.model.data

import com.velvania.shopper.R

data class SortModel(
    val id: String,
    val name: String,
    val selected: Boolean
) {
    val titleResId: Int
        get() = when (id) {
            "1" -> R.string.sort_price_ascending
            "2" -> R.string.sort_price_descending
            "3" -> R.string.sort_name_ascending
            "4" -> R.string.sort_top_rated
            else -> R.string.sort_default
        }
}
