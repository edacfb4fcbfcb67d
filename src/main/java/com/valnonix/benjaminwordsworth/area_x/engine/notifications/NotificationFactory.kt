/*
 * Builds a notification with the given title and text on the "TEST_CHANNEL" channel and posts it
 * at once.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.notifications

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

object NotificationFactory {

    // Functions
    fun createNotification(title: String, content: String) {
        val builder = NotificationCompat.Builder(AppContext.instance, "TEST_CHANNEL")
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(AppContext.instance.resources.getColor(R.color.black))
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = builder.build()
        // Assigning flags replaces all of them, leaving only auto-cancel, so a tap dismisses the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        val notificationManager = NotificationManagerCompat.from(AppContext.instance)
        // Because the id is fixed at 1, each call replaces the notification posted by the previous
        // one.
        notificationManager.notify(1, notification)
    }
}
