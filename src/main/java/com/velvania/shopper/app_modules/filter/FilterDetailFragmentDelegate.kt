/*
 * What the filter sheet hears from the sheet of one filter group: the group's values as confirmed,
 * each with its selected flag, a price range typed by the customer among them.
 */
package com.velvania.shopper.app_modules.filter

import com.velvania.model.FilterItem

interface FilterDetailFragmentDelegate {
    fun confirmed(list: ArrayList<FilterItem.FilterChildItem>)
}
