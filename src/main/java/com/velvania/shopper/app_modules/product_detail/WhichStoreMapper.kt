/*
 * Declares the contract that merges store-availability rows with optional store details into UI
 * rows for one product code.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.OurStoresItem
import com.velvania.model.response.StoreAvailableData

interface WhichStoreMapper {
    fun mapToUIData(
        productCode: String,
        storeDetail: List<OurStoresItem.DataBean>?,
        input: List<StoreAvailableData>,
    ): List<WhichStoreUIData>
}
