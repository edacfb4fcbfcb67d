/*
 * Turns a cached presence entry into a short status text for a friend. A missing entry, or a
 * not-online user with no last-online time, gives the offline string. An online user gives their
 * first current game's name or the online string. Otherwise the time since last online becomes a
 * relative phrase or, past 30 days, a formatted date, with all text drawn from string resources
 * through AppContext.instance.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence
import java.text.SimpleDateFormat
import java.util.Date

object PSNPresenceFormatter {
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")

    fun lastOnlineDate(accountId: String, cache: Map<String, PSNUserPresence>): String {
        val presence = cache[accountId] ?: return AppContext.instance.getString(R.string.offline)

        val platformInfo = presence.platformInfo

        // A null platformInfo counts as not online, so it takes this branch and then returns
        // offline because there is no last-online date.
        if (platformInfo?.isOnline() != true) {
            val lastOnlineDate = platformInfo?.lastOnlineDate ?: return AppContext.instance.getString(R.string.offline)
            // Whole seconds elapsed since last online; a future date gives a negative value, which
            // falls through to the single-minute text.
            val diffInSeconds = ((Date().time - lastOnlineDate.time) / 1000).toDouble()
            val days = (diffInSeconds / ValueConstants.secondsInDay).toLong()

            val app = AppContext.instance

            if (days < 1) {
                val hours = (diffInSeconds / ValueConstants.secondsInHour).toLong()

                if (hours < 1) {
                    val minutes = (diffInSeconds / 60).toLong()

                    // Only two or more minutes show a count: 90 s gives minutes 1 and the
                    // single-minute text, while 150 s gives 2.
                    if (minutes > 1) {
                        return String.format(app.getString(R.string.psn_presence_minutes_ago), minutes)
                    }

                    return app.getString(R.string.psn_presence_1_minute)
                }

                if (hours < 2) {
                    return app.getString(R.string.psn_presence_1_hour)
                }

                return String.format(app.getString(R.string.psn_presence_hours_ago), hours)
            }

            if (days < 2) {
                return app.getString(R.string.psn_presence_1_day)
            }

            // Days 2 through 30 show a count, and 31 or more fall through to the full date below.
            if (days in 2..30) {
                return String.format(app.getString(R.string.psn_presence_days_ago), days)
            }

            val dateString = dateFormatter.format(lastOnlineDate)

            return String.format(app.getString(R.string.psn_presence_date), dateString)
        } else {
            // Only the first listed game is used, and a null or empty name falls back to the
            // online text.
            val game = presence.currentGames?.firstOrNull()
            val gameName = game?.name

            if (!gameName.isNullOrEmpty()) {
                return gameName
            }

            return AppContext.instance.getString(R.string.online)
        }
    }
}
