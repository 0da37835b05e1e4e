/*
 * The shop's store list as the backend returns it. Each store is a DataBean: its name, address,
 * phone and opening hours, which the stores screen lists; the list is also passed on to the
 * store-availability mapper.
 */
package com.velvania.model

class OurStoresItem(val success: Boolean? = null, val data: List<DataBean>? = null) {
    class DataBean(
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        val workingHours: String? = null
    )
}
