/*
 * One row of the "which stores have it" list: the store's name, address and phone, and how many of
 * the product it holds.
 */
package com.velvania.shopper.app_modules.product_detail

data class WhichStoreUIData(
    val productCode: String,
    val storeName: String,
    val address: String,
    val phone: String,
    val stock: Double
)
