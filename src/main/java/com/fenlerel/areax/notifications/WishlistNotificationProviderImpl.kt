/*
 * Schedules alarms that fire WishlistAlarmReceiver at set offsets around each wishlisted game's
 * release date. scheduleWishlistNotifications first cancels earlier alarms: on Android 14 and
 * later it uses cancelAll, and before that it uses the request codes saved in UserPreferences. It
 * then returns if the wishlist or the intervals are empty or notifications are off. Otherwise it
 * fetches the games on a background coroutine and pairs them with wishlist entries. For each
 * interval in seconds it builds a trigger time, message and request code, and schedules only
 * future times. The scheduled codes are saved for the next run's cancel step.
 */
package com.fenlerel.areax.notifications

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fenlerel.areax.R
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.constants.ValueConstants
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.AlarmScheduler
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.profile_domain.util.wishlist.WishlistNotificationScheduler
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WishlistNotificationProviderImpl(
    private val context: Context,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val gameRepository: GameRepository,
    private val alarmScheduler: AlarmScheduler,
    private val userPreferences: UserPreferences
): WishlistNotificationScheduler {

    override fun scheduleWishlistNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val alarmManager = context.getSystemService(AlarmManager::class.java)!!
            // cancelAll removes every alarm this app set through AlarmManager, not only the
            // wishlist ones.
            alarmManager.cancelAll()
        } else {
            // We don't have access to any scheduled alarms so we'll have to keep track of the ones we've scheduled
            // so we can clear them before rescheduling them
            userPreferences.getWishlistNotificationAlarmRequestCodes().orEmpty().forEach {
                // Extras are ignored when matching PendingIntents, so an Intent for the same
                // receiver class plus the saved code is enough to find each alarm.
                alarmScheduler.cancel(
                    Intent(context, WishlistAlarmReceiver::class.java),
                    it
                )
            }
        }

        // Get our user and settings
        val user = loggedInUserRepository.user()
        val wishlist = user?.wishlist ?: emptyList()
        val wishlistIntervals = loggedInUserRepository.settings()
            .notificationSettings
            .wishlistIntervals
        val showNotifications = loggedInUserRepository.settings()
            .notificationSettings
            .showNotifications

        // This returns after cancelling, so turning notifications off or emptying the wishlist
        // clears alarms without scheduling new ones, while the saved codes stay unchanged.
        if (wishlist.isEmpty() || wishlistIntervals.isEmpty() || !showNotifications) return

        GlobalScope.launch(Dispatchers.Default) {
            // Fetch our games
            val games = gameRepository.games(wishlist.map { it.gameId }.distinct(), true)
            // The saved codes are replaced only when at least one game comes back; if the fetch
            // returns none, the old list stays.
            if (games.isNotEmpty()) {
                val scheduledAlarmRequestCodes = mutableListOf<Int>()

                // Add the related game to the wishlist object
                val wishlistAndGames = wishlist.mapNotNull { wishlistGame ->
                    games.firstOrNull { game ->
                        game.id == wishlistGame.gameId
                    }?.let { mappedGame ->
                        Pair(
                            mappedGame,
                            wishlistGame
                        )
                    }
                }
                    .sortedBy {
                        // Ordering by approximate days until release sets the order in which
                        // alarms are scheduled and their codes saved.
                        GameReleaseDateUtil.approxDaysUntilRelease(
                            game = it.first,
                            platform = it.second.platform,
                            territory = TerritoryUtil.deviceTerritory()
                        )
                    }

                // For every wishlist game
                for (wishlistGameAndGame in wishlistAndGames) {
                    // For every user interval add a new alarm if the game's release date + interval is in the future
                    for (interval in wishlistIntervals) {

                        // Build the notification time if the game has a release date for the current
                        // wishlist platform. This will take the interval into account so it can be before
                        // or after the release date.
                        val notificationTime = notificationTime(
                            interval = interval.toDouble(),
                            game = wishlistGameAndGame.first,
                            platform = wishlistGameAndGame.second.platform
                        )

                        // Offsets that land in the past are skipped, for example a reminder seven
                        // days before release for a game out in three days.
                        if (notificationTime != null &&
                            notificationTime.isAfter(LocalDateTime.now())) {

                            // Build the alarm data
                            val intent = Intent(context, WishlistAlarmReceiver::class.java)
                            intent.putExtra(WishlistAlarmReceiver.EXTRA_TITLE, wishlistGameAndGame.first.name)
                            intent.putExtra(
                                WishlistAlarmReceiver.EXTRA_MESSAGE,
                                notificationMessage(
                                    game = wishlistGameAndGame.first,
                                    interval = interval.toDouble()
                                )
                            )
                            // The code depends on game id, platform and interval, so the same game
                            // wishlisted on two platforms gets a separate code for each platform.
                            val requestCode = "${alarmId(interval.toDouble(), wishlistGameAndGame.first)}:${wishlistGameAndGame.second.platform}".hashCode()

                            // Schedule the alarm
                            alarmScheduler.schedule(
                                intent = intent,
                                time = notificationTime,
                                alarmId = requestCode
                            )

                            // Only codes that were actually scheduled are kept, so the pre-Android
                            // 14 cancel loop touches just these alarms next time.
                            scheduledAlarmRequestCodes.add(requestCode)
                        }

                    }
                }

                // Persist the notification alarm request codes
                userPreferences.setWishlistNotificationAlarmRequestCodes(scheduledAlarmRequestCodes)
            }
        }
    }

    /**
     * A negative interval gives a countdown message, using the tomorrow text when the rounded-up
     * day count is 1. A zero or positive interval gives the out-now text.
     */
    private fun notificationMessage(game: Game, interval: Double): String {
        val intervalData = intervalTimeData(interval)
        return if (intervalData.isBefore) {
            if (intervalData.days == 1) {
                String.format(
                    context.getString(R.string.wishlist_notification_title_tomorrow),
                    game.name
                )
            } else {
                String.format(
                    context.getString(R.string.wishlist_notification_title_days),
                    game.name,
                    intervalData.days.toString(),
                )
            }
        } else {
            String.format(
                context.getString(R.string.wishlist_notification_title_out_now),
                game.name
            )
        }
    }

    /**
     * Splits an interval in seconds into whole days and truncated hours; before release, days
     * round up and hours count back from that earlier midnight. For example, minus one day and one
     * hour gives days 2 and hours 23, which notificationTime turns into 23:00 two days before the
     * release date, exactly that span before midnight. A zero interval gives 0 and 0 and counts as
     * not before.
     */
    private fun intervalTimeData(interval: Double): IntervalData {
        val isBefore = interval < 0
        val timeInterval = abs(interval)
        val days = floor(timeInterval / ValueConstants.secondsInDay)
        val remainingSeconds = timeInterval - (days * ValueConstants.secondsInDay)
        val hours = (remainingSeconds / ValueConstants.secondsInHour)

        return if (isBefore) {
            IntervalData(
                days = if (remainingSeconds > 0) days.toInt() + 1 else days.toInt(),
                hours = if (remainingSeconds > 0) (24.0 - hours).toInt() else 0,
                isBefore = isBefore
            )
        } else {
            IntervalData(
                days = days.toInt(),
                hours = hours.toInt(),
                isBefore = isBefore
            )
        }
    }

    private fun notificationTime(
        interval: Double,
        game: Game,
        platform: Platform
    ): LocalDateTime? {
        // Returns null when the game has no release date for this platform in the device
        // territory, or no exact date, so such games get no alarm.
        val gameReleaseDate = GameReleaseDateUtil.releaseDateForGame(
            game = game,
            platform = platform,
            territory = TerritoryUtil.deviceTerritory()
        ) ?: return null

        val date = GameReleaseDateUtil.exactDate(gameReleaseDate) ?: return null
        // The date is moved to the device time zone and truncated to midnight, so offsets count
        // from the start of the local release day.
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay()
        val intervalData = intervalTimeData(interval)

        return if (intervalData.isBefore) {
            localDate.minusDays(intervalData.days.toLong()).plusHours(intervalData.hours.toLong())
        } else {
            localDate.plusDays(intervalData.days.toLong()).plusHours(intervalData.hours.toLong())
        }
    }

    private fun alarmId(interval: Double, game: Game): Int {
        // Joins the game id and the interval, printed as a Double, into text that the caller
        // extends with the platform and hashes again into the request code.
        return "${game.id}:$interval".hashCode()
    }

    /**
     * Holds an interval split by intervalTimeData: days and hours are never negative, and isBefore
     * carries the sign.
     */
    private data class IntervalData(
        val days: Int,
        val hours: Int,
        val isBefore: Boolean
    )

}
