/*
 * The shop's store list as the backend returns it. Each store is a DataBean: its id, name,
 * address, phone and opening hours; the list is also passed on to the store-availability mapper,
 * which joins it to the stock rows by id.
 */
package com.velvania.model

class OurStoresItem(val success: Boolean? = null, val data: List<DataBean>? = null) {
    class DataBean(
        val id: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        val workingHours: String? = null
    )
}
