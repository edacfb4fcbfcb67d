/*
 * Decides whether a game's stored cover is stale. It compares how long ago the cover was last
 * updated with a refresh interval in seconds. That interval grows with the number of days since
 * the game's most accurate release date for the territory.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import java.util.Date

class GameImageHelper {
    fun shouldUpdateGameCover(game: Game, territory: Territory): Boolean {
        // Any stored update time below this threshold always forces a refresh, including a value
        // of zero.
        if (game.data.coverUpdatedAt < 3.15576318E8) {
            return true
        }

        // coverUpdatedAt holds seconds, so it is scaled to milliseconds for Date.
        val lastUpdatedDate = java.util.Date(game.data.coverUpdatedAt.toLong() * 1000)
        // Interval below is in seconds
        val timeSinceUpdate = (Date().time - lastUpdatedDate.time) / 1000.0
        val updateInterval = timeIntervalToDownloadCover(game, territory)

        return timeSinceUpdate > updateInterval
    }

    /**
     * The return value is in seconds.
     */
    fun timeIntervalToDownloadCover(game: Game, territory: Territory): Double {
        val releaseDateUtility = ReleaseDateUtility()

        val date = releaseDateUtility.mostAccurateDateForGame(game, PlatformType.ALL, territory)

        // A missing date or an empty releaseDates list falls back to a 30-day interval.
        if (date != null && game.releaseDates.isNotEmpty()) {
            val releaseDate = releaseDateUtility.dateFrom(date)
            // This gives fractional days. It is negative for a future release, which lands in the
            // one-day branch.
            val daysBetween = ((Date().time - releaseDate.time) / 1000 / (60 * 60 * 24.0))

            if (daysBetween < 2) {
                return 60 * 60 * 24.0
            } else if (daysBetween < 10) {
                return (60 * 60 * 24 * 3).toDouble()
            } else {
                // This is the larger of 30 and 3 + days/20. For 100 days that is max(30, 8) = 30
                // days. For 1000 days it is max(30, 53) = 53 days.
                val daysSinceReleaseUpper = 30.0.coerceAtLeast(3 + (daysBetween / 10 * 0.5))

                return 60 * 60 * 24 * daysSinceReleaseUpper
            }
        } else {
            return 60 * 60 * 24 * 30.0
        }
    }
}
