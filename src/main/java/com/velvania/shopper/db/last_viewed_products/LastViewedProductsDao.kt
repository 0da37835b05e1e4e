/*
 * Access to the last-viewed products table. deleteTable empties it, for example when the language
 * or currency changes. It blocks, so it must run off the main thread. getAll observes the rows.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface LastViewedProductsDao {

    @Query("DELETE FROM last_viewed_products")
    fun deleteTable()

    @Query("SELECT * FROM last_viewed_products")
    fun getAll(): LiveData<List<LastViewedProductsModel>>
}
