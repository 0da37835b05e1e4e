/*
 * Defines the Room database holding the notification, favorite and last-viewed-product tables, and
 * hands out one shared instance per process. Callers go through getInstance and then fetch a DAO
 * from the returned database.
 */
package com.velvania.shopper.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.db.favorite.FavoriteDao
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsDao
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.db.notification.NotificationDao
import com.velvania.shopper.db.notification.NotificationModel
import com.velvania.shopper.util.TimestampConverter

@Database(
    entities = [
        NotificationModel::class,
        FavoriteModel::class,
        LastViewedProductsModel::class],
    version = 5,
    exportSchema = true)
@TypeConverters(TimestampConverter::class)
abstract class AppDataBase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(context: Context): AppDataBase =
            instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also { instance = it }
            }

        private fun buildDataBase(context: Context): AppDataBase {
            val appName = ApplicationsManager.appConfig().appName
            // The file name follows the configured app name, so appName "Shop" gives "Shop-db".
            // When the schema version rises with no migration, Room drops and recreates the
            // tables, and stored rows are lost.
            return Room.databaseBuilder<AppDataBase>(context, AppDataBase::class.java, "$appName-db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun notificationDaoAccess(): NotificationDao
    abstract fun favoriteDaoAccess(): FavoriteDao
    abstract fun lastViewedProductsDaoAccess(): LastViewedProductsDao
}
