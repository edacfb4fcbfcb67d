/*
 * Receives alarm broadcasts and posts a wishlist notification built from the title and message
 * extras. onReceive drops the broadcast when either extra or the context is missing. Otherwise it
 * registers the channel and then builds a notification whose tap opens MainActivity carrying the
 * wishlist type code. Each call uses random request and notification IDs, so repeated alarms
 * normally post separate notifications rather than replacing one another.
 */
package com.fenlerel.areax.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.core_ui.R
import kotlin.random.Random

class WishlistAlarmReceiver: BroadcastReceiver() {

    val channelId = "WISHLIST"

    override fun onReceive(context: Context?, intent: Intent?) {

        val title = intent?.getStringExtra(EXTRA_TITLE) ?: return
        val message = intent.getStringExtra(EXTRA_MESSAGE) ?: return
        if (context == null) return

        // Creating a channel whose ID already exists is allowed, so calling this on every
        // broadcast keeps the channel registered before notify.
        buildNotificationChannel(context)

        val activityIntent = Intent(context, MainActivity::class.java).apply {
            // The type code is sent as a string, for example "10" for WISHLIST.
            putExtra("dataType", PushNotificationType.WISHLIST.value.toString())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // A random request code keeps this PendingIntent separate from earlier ones instead of
        // matching and reusing an existing one.
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            Random.nextInt(),
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.area_x_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(activityPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        systemService.notify(Random.nextInt(), builder.build())
    }

    private fun buildNotificationChannel(context: Context) {
        // The channel name and description come from the profile domain resources, not from this
        // module's.
        val name = context.getString(com.fenlerel.profile_domain.R.string.wishlist_notification_channel)
        val description = context.getString(com.fenlerel.profile_domain.R.string.wishlist_notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
        }

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager: NotificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }

}
