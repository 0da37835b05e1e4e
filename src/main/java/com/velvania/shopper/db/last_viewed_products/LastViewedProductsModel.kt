/*
 * One row of the last-viewed products table: a product the customer opened, with the fields its
 * cards show (title, prices, VAT, discount, brand, image, stock, currencies).
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_viewed_products")
data class LastViewedProductsModel(
    @PrimaryKey
    var productId: String = "",
    @ColumnInfo(defaultValue = "") var title: String = "",
    @ColumnInfo(defaultValue = "0") var price_sell: Double = 0.0,
    @ColumnInfo(defaultValue = "0") var price_not_discounted: Double = 0.0,
    @ColumnInfo(defaultValue = "0") var discount_percent: Int = 0,
    @ColumnInfo(defaultValue = "0") var vat: Int = 0,
    var display_vat: String? = null,
    var is_discount_active: String? = null,
    var is_display_discounted_active: String? = null,
    var is_display_product: String? = null,
    var brand: String? = null,
    var pImage: String? = null,
    @ColumnInfo(defaultValue = "0") var in_stock: Boolean = false,
    @ColumnInfo(defaultValue = "") var target_currency: String = "",
    var currency: String? = null
)
