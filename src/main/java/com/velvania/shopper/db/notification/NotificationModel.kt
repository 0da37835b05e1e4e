/*
 * One row of the local notification table: an id the database assigns and whether the customer
 * has read the notification. A new row starts unread.
 */
package com.velvania.shopper.db.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification")
data class NotificationModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var isRead: Boolean = false
)
