/*
 * One row of the local favorites table: a favorited product, its variant and when it was
 * favorited. The table mirrors the customer's favorites list, one row per product id.
 */
package com.velvania.shopper.db.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "favorite")
data class FavoriteModel(
    @PrimaryKey
    var productId: String = "",
    var variant_id: String? = null,
    var favorite_time: Date? = null
)
