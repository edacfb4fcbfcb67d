/*
 * Turns a wishlist and the notification settings into delayed WorkManager jobs, each timed some
 * interval after a game's release date. scheduleWishlistNotifications creates the WISHLIST channel
 * and loads the wanted games from the cache. For each game it finds, it cancels that game's
 * earlier work and enqueues one request per configured interval. Each delay is the release date
 * for the user's territory plus the interval in seconds, minus now, in whole minutes.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.workers.LocalNotificationWorker
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.NotificationSettingsViewModel
import java.util.Calendar

/**
 * Schedules wishlist release notifications through WorkManager, using each game's id as the tag
 * and, together with the delay, as the unique work name.
 */
class LocalNotificationCoordinator(val cache: GameCache) {

    // Properties
    private val dateUtil = ReleaseDateUtility()
    private val alarmCodesKey = "alarmCodes"

    // Functions
    fun scheduleWishlistNotifications(wishlist: List<WantedGame>, settings: NotificationSettings?) {
        // The channel is created before any work is enqueued, and it uses the same "WISHLIST" id
        // that each request below carries.
        buildNotificationChannel()
        // With null settings or showNotifications off, nothing is scheduled and existing work is
        // left as it is.
        settings?.let {
            if (it.showNotifications) {
                val intervals = it.wishlistIntervals
                // Games are matched to wishlist entries by id, and an entry whose game is missing
                // from the result is skipped.
                cache.savedGamesWithIds(ArrayList(wishlist.map { g -> g.gameId })) { games ->
                    wishlist.forEach { wantedGame ->
                        games.firstOrNull { g -> g.id == wantedGame.gameId }?.let { game ->
                            cancelWishlistNotification(game.id, AppContext.instance)
                            // Cancelling by tag first removes work for intervals no longer in the
                            // settings, then every current interval is enqueued again.
                            intervals.forEach { interval ->
                                scheduleWishlistNotification(game, wantedGame.platform, interval)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every request tagged with this game id, whatever its interval.
     */
    fun cancelWishlistNotification(gameId: String, context: Context) {
        val instance = WorkManager.getInstance(context)
        instance.cancelAllWorkByTag(gameId)
    }

    // Local functions
    private fun scheduleWishlistNotification(game: Game, platform: PlatformType, timeInterval: Double) {
        // A null delay means no exact release date is known or the target moment has already
        // passed.
        val minutes = delayInMinutes(timeInterval, game, platform)
        when {
            // Only delays under 300000 minutes (about 208 days) are scheduled. A null or longer
            // delay schedules nothing for this interval.
            minutes != null && minutes < 300000L -> {
                // Notification needs to be scheduled
                scheduleNotification(
                    title = game.name,
                    message = NotificationSettingsViewModel().wishlistNotificationMessage(game, timeInterval),
                    channel = "WISHLIST",
                    delayInMinutes = minutes,
                    tag = game.id
                )
            }
            else -> {}
        }
    }

    /**
     * The tag lets cancelWishlistNotification find this request, and the delay is passed through
     * to the worker request unchanged.
     */
    private fun scheduleNotification(title: String, message: String, channel: String, delayInMinutes: Long, tag: String) {
        val request = LocalNotificationWorker.localNotificationWorkRequest(
            title,
            message,
            channel,
            tag,
            delayInMinutes
        )
        val instance = WorkManager.getInstance(AppContext.instance)
        // Each interval of a game has its own unique work name, so one interval does not replace
        // the request made for another.
        val sequence = instance.beginUniqueWork("$tag-$delayInMinutes", ExistingWorkPolicy.REPLACE, request)
        sequence.enqueue()
    }

    /**
     * Example: with timeInterval 86400.0, one day is added to the release date. If that moment is
     * 5,430,000 ms away, dividing by 60000.0 gives 90.5, and toLong truncates it to 90 minutes.
     */
    private fun delayInMinutes(timeInterval: Double, game: Game, platform: PlatformType): Long? {
        dateUtil.releaseDateForGame(game, platform, NotificationSettingsViewModel().userTerritory())?.let { date ->
            dateUtil.exactDate(date)?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // The interval is in seconds, and toInt drops any fractional part. A negative
                // value moves the moment before the release date.
                calendar.add(Calendar.SECOND, timeInterval.toInt())
                val releaseDatePlusTimeInterval = calendar.timeInMillis
                val today = Calendar.getInstance()
                val diff = releaseDatePlusTimeInterval - today.timeInMillis
                // A difference of zero or less falls through to the null return.
                if (diff > 0) {
                    return (diff / 60000.0).toLong()
                }
            }
        }
        return null
    }

    private fun buildNotificationChannel() {
        // We need to tell the app it can build notifications on Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The name and description come from string resources, so users see them translated in
            // system settings.
            val name = AppContext.instance.getString(R.string.wishlist_notification_channel)
            val descriptionText = AppContext.instance.getString(R.string.wishlist_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("WISHLIST", name, importance).apply {
                description = descriptionText
            }

            // Register the channel with the system
            val notificationManager: NotificationManager =
                AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel id that already exists does not add a second channel, so this
            // can run on every scheduling call.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
