/*
 * What a product list hears from its filter sheet: the filter set to apply (the request fields and
 * the groups as the sheet left them), or that the sheet closed without applying one.
 */
package com.velvania.shopper.app_modules.filter

import com.velvania.model.FilterItem

interface FilterFragmentDelegate {
    fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>)
    fun closedWithoutFilter()
}
