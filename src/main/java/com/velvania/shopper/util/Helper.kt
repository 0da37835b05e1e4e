/*
 * Keeps the local favorites table in step when the customer favorites a product: the product's row
 * is written (or replaced) off the main thread, in the app's shared database.
 */
package com.velvania.shopper.util

import com.velvania.model.ProductItem
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.model.extension.toFavoriteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

object Helper {

    /**
     * favoritedNow stamps the row with the current time, for a product that carries no favorite
     * time of its own (one moved from the cart); otherwise the product's favorite_time is kept.
     */
    fun saveFavoriteToLocalDb(product: ProductItem, favoritedNow: Boolean = false) {
        val favorite = product.toFavoriteModel()
        if (favoritedNow) favorite.favorite_time = Date()
        CoroutineScope(Dispatchers.IO).launch {
            AppDataBase.getInstance(VelvaniaApplication.context).favoriteDaoAccess()
                .insertAll(listOf(favorite))
        }
    }
}
