/*
 * Shows the local notifications that MainActivity schedules with AlarmManager. The alarm's
 * broadcast names the notification's type in the "notificationType" extra (such as "store"); the
 * receiver shows that type's title and body from the shop's settings (InitConstants.localNotification)
 * while it is enabled there. Tapping it opens the app from its launcher with the type as the
 * "screen" extra, which MainActivity turns into the screen through LocalNotification. Without the
 * settings loaded, or with the type missing or disabled, nothing is shown.
 */
package com.velvania.shopper.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("notificationType") ?: return
        val settings = InitConstants.localNotification?.firstOrNull { it.type == type && it.enabled } ?: return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.local_notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shortcut)
            .setContentTitle(settings.title)
            .setContentText(settings.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(settings.body))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.putExtra("screen", type)
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    type.hashCode(),
                    launch,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // One notification per type: a new day's reminder replaces yesterday's.
        manager.notify(type.hashCode(), builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "local_notification"
    }
}
