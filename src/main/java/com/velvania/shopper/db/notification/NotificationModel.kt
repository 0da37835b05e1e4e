/*
 * One row of the local notification table, identified by an id the database assigns.
 */
package com.velvania.shopper.db.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification")
data class NotificationModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
)
