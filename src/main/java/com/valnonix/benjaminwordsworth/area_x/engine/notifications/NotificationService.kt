/*
 * Broadcast receiver that posts the Notification carried in the intent's NOTIFICATION extra. It
 * uses the NOTIFICATION_ID extra as the id. On Android O and later it first registers a
 * high-importance channel.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class NotificationService : BroadcastReceiver() {

    // Companion
    companion object {
        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION = "notification"
    }

    // Interface
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context, manager stays null, and the ?. calls below post nothing.
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val notification = intent?.getParcelableExtra<Notification>(NOTIFICATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                "com.valnonix.notification_channel",
                "NOTIFICATION_CHANNEL_NAME",
                importance
            )
            manager?.createNotificationChannel(notificationChannel)
        }
        // A missing intent or a missing NOTIFICATION_ID extra gives id 0.
        val id = intent?.getIntExtra(NOTIFICATION_ID, 0) ?: 0
        // Posting with an id already shown replaces that notification.
        manager?.notify(id, notification!!)
    }
}
