/*
 * One row of the last-viewed products table: the id of a product the customer opened.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_viewed_products")
data class LastViewedProductsModel(
    @PrimaryKey
    var productId: String = ""
)
