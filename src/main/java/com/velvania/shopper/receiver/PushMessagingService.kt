/*
 * The app's push receiver. Firebase Messaging hands it each push it delivers (on a worker thread):
 * the push is stored as an unread row of the local notification table, which the unread badges
 * count, and handed to the analytics services (Segmentify reports it as a view interaction).
 */
package com.velvania.shopper.receiver

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvania.anlytics.AnalyticsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationModel

class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        AppDataBase.getInstance(this).notificationDaoAccess().insert(NotificationModel())
        AnalyticsManager.onPushMessageReceived(CustomerValues.fcmToken, message)
    }
}
