/*
 * One store's stock of a product, as the store-availability service lists it.
 */
package com.velvania.model.response

data class StoreAvailableData(
    val storeId: String? = null,
    val storeName: String? = null,
    val stock: Double = 0.0
)
