/*
 * One filter group of a product list as the backend returns it (brand, price, sort, category,
 * ...): its id and name, whether only one value may be picked, and its values. A value can hold
 * child values (category trees), a color or range in data, a product count, and a flag for a price
 * range the customer typed in.
 */
package com.velvania.model

data class FilterItem(
    var id: String? = null,
    var name: String? = null,
    var select_single: Int? = null,
    var list: ArrayList<FilterChildItem>? = null
) {
    /** selected is "1" for a picked value and "0" otherwise. */
    data class FilterChildItem(
        var id: String? = null,
        var itemId: Int? = null,
        var name: String? = null,
        var image: String? = null,
        var selected: String? = null,
        var data: String? = null,
        var count: Int? = null,
        var isUserManuelFilter: Boolean? = null,
        var children: List<FilterChildItem>? = null
    )
}
