/*
 * Turns a cached presence entry into localizable status text for a friend. An online friend shows
 * their first current game or a generic online label. An offline friend shows a coarse relative
 * time, or an absolute date once the last-online time is a month or more old. Anything missing
 * falls back to offline.
 */
package com.fenlerel.playstation_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.friend.PSNPresence
import java.text.SimpleDateFormat
import java.util.Date

object PSNPresenceFormatter {
    /**
     * Prints the day, the full month name and the year, in the default locale.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
    
    /**
     * This returns the offline text in three cases: the id is missing from cache, platformInfo is
     * null, or an offline friend has no lastOnlineDate.
     */
    fun lastOnlineDate(accountId: String, cache: Map<String, PSNPresence>): UIText {
        cache[accountId]?.let { presence ->
            presence.platformInfo?.let { platformInfo ->
                if (platformInfo.isOnline) {
                    // If the first current game has an empty name, or there are no current games,
                    // the result is the generic online label.
                    return presence.currentGames.firstOrNull()?.let { game ->
                        if (game.name.isNotEmpty()) {
                            UIText.DynamicString(game.name)
                        } else {
                            UIText.StringResource(R.string.online)
                        }
                    }
                    ?:
                    UIText.StringResource(R.string.online)
                } else {
                    platformInfo.lastOnlineDate?.let { date ->
                        var interval = (Date().time - date.time)/1000
                        val days = interval/60/60/24
                        if (days < 1) {
                            val hours = interval/60/60
                            if (hours < 1) {
                                val minutes = interval/60
                                // The one-minute text covers 0 or 1 elapsed minutes. It also
                                // covers a lastOnlineDate in the future, because the interval is
                                // then negative.
                                if (minutes <= 1) {
                                    return UIText.StringResource(R.string.psn_presence_1_minute)
                                } else {
                                    return UIText.FormatString(R.string.psn_presence_minutes_ago, UIText.DynamicString(minutes.toString()))
                                }
                            } else if (hours < 2) {
                                return UIText.StringResource(R.string.psn_presence_1_hour)
                            } else {
                                return UIText.FormatString(R.string.psn_presence_hours_ago, UIText.DynamicString(hours.toString()))
                            }
                        } else if (days < 2) {
                            return UIText.StringResource(R.string.psn_presence_1_day)
                        } else if (days < 31) {
                            return UIText.FormatString(R.string.psn_presence_days_ago, UIText.DynamicString(days.toString()))
                        } else {
                            return UIText.FormatString(R.string.psn_presence_date, UIText.DynamicString(dateFormatter.format(date)))
                        }
                    }
                }
            }
        }
        // Every path that does not return earlier ends here.
        return UIText.StringResource(R.string.offline)
    }
}
