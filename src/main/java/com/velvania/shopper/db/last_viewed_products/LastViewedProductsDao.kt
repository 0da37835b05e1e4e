/*
 * Access to the last-viewed products table. insert records a product the customer opened (again:
 * it replaces its row); deleteTable empties it, for example when the language or currency
 * changes. Both block, so they must run off the main thread. getAll observes the rows.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LastViewedProductsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: LastViewedProductsModel)

    @Query("DELETE FROM last_viewed_products")
    fun deleteTable()

    @Query("SELECT * FROM last_viewed_products")
    fun getAll(): LiveData<List<LastViewedProductsModel>>
}
