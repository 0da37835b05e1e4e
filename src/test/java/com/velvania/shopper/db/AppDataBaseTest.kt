/*
 * Exercises the Room database through the app's DAOs and checks the outcome with raw SQL on the
 * open helper, so the assertions read the tables directly. Every database call goes through
 * offMain, which runs it on a new thread and rethrows any failure on the test thread.
 */
package com.velvania.shopper.db

import com.velvania.model.ProductItem
import com.velvania.shopper.model.extension.toFavoriteModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    private val db = AppDataBase.getInstance(RuntimeEnvironment.getApplication())

    private fun column(sql: String): List<String> = offMain {
        // Reads the first column of every row as a string. use closes the cursor even when reading
        // throws.
        db.openHelper.readableDatabase.query(sql).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    // Room refuses the main thread, as the app's callers know: they run these calls in the background.
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception from ending with the worker thread. join makes the result
        // visible here before it is read.
        Thread { result = runCatching(block) }.apply { start() }.join()
        // getOrThrow rethrows the worker's exception, so the test fails with the real cause.
        return result!!.getOrThrow()
    }

    @Test
    fun favoritesAreReplacedByTheServerList() {
        val dao = db.favoriteDaoAccess()
        offMain {
            dao.deleteAndInsert(listOf(ProductItem().apply { id = "1" }.toFavoriteModel(), ProductItem().apply { id = "2" }.toFavoriteModel()))
            // The second list replaces the first: id 1 is gone, id 2 is stored again with variant
            // v, and id 3 is added.
            dao.deleteAndInsert(listOf(ProductItem().apply { id = "2"; variant_id = "v" }.toFavoriteModel(), ProductItem().apply { id = "3" }.toFavoriteModel()))
        }

        assertEquals(listOf("2", "3"), column("SELECT productId FROM favorite ORDER BY productId"))
        assertEquals(listOf("v"), column("SELECT variant_id FROM favorite WHERE productId = '2'"))
    }

    @Test
    fun recentlyViewedTableIsEmptied() {
        // Raw SQL puts a row in the table so deleteTable has something to remove.
        offMain { db.openHelper.writableDatabase.execSQL("INSERT INTO last_viewed_products (productId) VALUES ('7')") }
        assertEquals(listOf("7"), column("SELECT productId FROM last_viewed_products"))

        offMain { db.lastViewedProductsDaoAccess().deleteTable() }

        assertEquals(emptyList<String>(), column("SELECT productId FROM last_viewed_products"))
    }
}
