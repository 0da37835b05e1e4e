/*
 * Access to the local notification table. getUnreadNotifications returns live data that Room
 * refreshes whenever the table changes, so an observer always sees the current unread rows; the
 * query runs off the main thread. insert stores a new row and markAllRead marks every row read;
 * both block, so they run off the main thread.
 */
package com.velvania.shopper.db.notification

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification WHERE isRead = 0")
    fun getUnreadNotifications(): LiveData<List<NotificationModel>>

    @Insert
    fun insert(notification: NotificationModel)

    @Query("UPDATE notification SET isRead = 1")
    fun markAllRead()
}
