/*
 * Access to the local notification table. No screen reads or writes the table through it, so it
 * declares no queries.
 */
package com.velvania.shopper.db.notification

import androidx.room.Dao

@Dao
interface NotificationDao
