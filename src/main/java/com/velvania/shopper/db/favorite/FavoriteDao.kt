/*
 * Access to the local favorites table. deleteAndInsert swaps the whole table for a new list in one
 * transaction, so readers see either the old rows or the new ones. A product id that appears twice
 * in the list keeps its last row. Calls block, so they must run off the main thread; getAll gives
 * a LiveData that follows the table.
 */
package com.velvania.shopper.db.favorite

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class FavoriteDao {

    @Query("SELECT * FROM favorite")
    abstract fun getAll(): LiveData<List<FavoriteModel>>

    @Query("DELETE FROM favorite")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(favorites: List<FavoriteModel>)

    @Transaction
    open fun deleteAndInsert(favorites: List<FavoriteModel>) {
        deleteAll()
        insertAll(favorites)
    }

    @Query("DELETE FROM favorite WHERE productId = :productId")
    abstract fun delete(productId: String)
}
