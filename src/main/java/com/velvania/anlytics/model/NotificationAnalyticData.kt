/*
 * A tapped push notification for analytics: its title and body, the label of the page it opened
 * and the action text, such as "Bildirime tıklandı".
 */
package com.velvania.anlytics.model

data class NotificationAnalyticData(
    val notificationTitle: String,
    val notificationBody: String,
    val openedPage: String,
    val action: String
)
