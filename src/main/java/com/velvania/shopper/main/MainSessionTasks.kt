/*
 * Background work MainActivity starts off the main thread. setObserversTask puts the unread
 * notification count on the launcher icon's badge (below API 26, where the launcher has no
 * notification dots of its own); an empty or missing list clears the badge.
 * clearLoggedOutStateTask forgets what belonged to the customer who just logged out: their stored
 * details and the local favourites table. clearSessionTask clears the local favourites of a
 * session the backend ended (the caller forgets the customer's details itself).
 */
package com.velvania.shopper.main

import android.content.Context
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.leolin.shortcutbadger.ShortcutBadger

internal suspend fun setObserversTask(unread: List<NotificationModel>?, context: Context) =
    withContext(Dispatchers.IO) {
        ShortcutBadger.applyCount(context.applicationContext, unread?.size ?: 0)
    }

internal suspend fun clearLoggedOutStateTask(context: Context) = withContext(Dispatchers.IO) {
    CustomerValues.clearCustomerInformations()
    AppDataBase.getInstance(context).favoriteDaoAccess().deleteAll()
}

internal suspend fun clearSessionTask(context: Context) = withContext(Dispatchers.IO) {
    AppDataBase.getInstance(context).favoriteDaoAccess().deleteAll()
}
