package com.evsaro.baseapp.service

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evsaro.coreapp.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.NotificationHelper

/**
 * The app's push messages (FCM). A push's notification is shown with NotificationHelper's icon,
 * and a tap opens its intent. A GreenPay push carries its message in the data key
 * "green_pay_success" (the title and text as JSON), which goes to the screen that is up as
 * "green_pay_popup_action", where GreenPayPopupReceiver shows it.
 */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        message.data["green_pay_success"]?.let {
            sendBroadcast(Intent("green_pay_popup_action").setPackage(packageName).putExtra("green_pay_success", it))
        }
        val notification = message.notification ?: return
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name)).build()
        )
        val tap = NotificationHelper.notificationIntent?.let { PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE) }
        manager.notify(
            message.messageId.hashCode(),
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(NotificationHelper.notificationIcon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        const val CHANNEL_ID = "AppPushNotificationChannel"
    }
}
