/*
 * Schedules delayed local notifications with WorkManager and posts them when the delay ends. The
 * companion's builder packs title, message and channel into the request's input data under the key
 * constants, sets the delay in minutes and adds the caller's tag. When the work runs, doWork reads
 * those three values back, builds a notification whose tap opens StartActivity, and posts it. If
 * any value is missing, the work ends without posting anything.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.StartActivity
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Local notifications
 *
 * Use Android WorkManager to have delayed local notifications.
 */
class LocalNotificationWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {

        /*
         *  Create a new notification worker request
         */
        fun localNotificationWorkRequest(
            title: String,
            message: String,
            channel: String,
            tag: String,
            delayInMinutes: Long
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString(NOTIFICATION_TITLE, title)
                .putString(NOTIFICATION_MESSAGE, message)
                .putString(CHANNEL, channel)

            // The tag lets callers find or cancel this pending request through WorkManager's
            // tag-based calls.
            return OneTimeWorkRequestBuilder<LocalNotificationWorker>()
                .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                .setInputData(data.build())
                .addTag(tag)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        /**
         * The builder and doWork both use these keys, so renaming only one side makes doWork read
         * null and skip the notification.
         */
        const val NOTIFICATION_TITLE: String = "title"
        const val NOTIFICATION_MESSAGE: String = "message"
        const val CHANNEL: String = "channel"
    }

    override fun doWork(): Result {

        val workData = inputData
        val title = workData.getString(NOTIFICATION_TITLE)
        val message = workData.getString(NOTIFICATION_MESSAGE)
        val channel = workData.getString(CHANNEL)

        // Returning success instead of failure or retry ends the work for good, so an empty title
        // such as "" quietly drops this notification.
        if (title.isNullOrEmpty() || message.isNullOrEmpty() || channel.isNullOrEmpty()) {
            // Success
            return Result.success()
        }

        val notificationClickUpdateWorkIntent = Intent(applicationContext, StartActivity::class.java)
        // A random request code keeps this PendingIntent from being matched with one made for an
        // earlier notification.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            Random.nextInt(),
            notificationClickUpdateWorkIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The channel string must name a channel that already exists, or newer Android versions
        // will not show the notification.
        val builder =
            NotificationCompat.Builder(applicationContext, channel)
                .setSmallIcon(R.drawable.ic_areax_notif)
                .setColor(applicationContext.resources.getColor(R.color.black))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Send the notification
        with(NotificationManagerCompat.from(applicationContext)) {
            // A random ID means a new notification does not replace one already showing.
            notify(Random.nextInt(), builder.build())
        }

        // Success
        return Result.success()
    }

}
