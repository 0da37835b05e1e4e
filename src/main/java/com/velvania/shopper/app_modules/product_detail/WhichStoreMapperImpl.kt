/*
 * Turns the stock rows into the list's rows: stores without stock are left out; each remaining row
 * takes its store's name, address and phone from the store list (matched by id), or the row's own
 * store name when the store list is missing or has no such store.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.OurStoresItem
import com.velvania.model.response.StoreAvailableData
import javax.inject.Inject

class WhichStoreMapperImpl @Inject constructor() : WhichStoreMapper {
    override fun mapToUIData(
        productCode: String,
        storeDetail: List<OurStoresItem.DataBean>?,
        input: List<StoreAvailableData>,
    ): List<WhichStoreUIData> = input.filter { it.stock > 0 }.map { row ->
        val store = storeDetail?.firstOrNull { it.id != null && it.id == row.storeId }
        WhichStoreUIData(
            productCode = productCode,
            storeName = store?.name ?: row.storeName.orEmpty(),
            address = store?.address.orEmpty(),
            phone = store?.phone.orEmpty(),
            stock = row.stock
        )
    }
}
