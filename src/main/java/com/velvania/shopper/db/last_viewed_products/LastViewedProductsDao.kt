/*
 * Access to the last-viewed products table. deleteTable empties it, for example when the language
 * or currency changes. It blocks, so it must run off the main thread; getAll gives a LiveData that
 * follows the table.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface LastViewedProductsDao {

    @Query("SELECT * FROM last_viewed_products")
    fun getAll(): LiveData<List<LastViewedProductsModel>>

    @Query("DELETE FROM last_viewed_products")
    fun deleteTable()
}
