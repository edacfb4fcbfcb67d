/*
 * Reads a game's per-platform ratings, clamps them to 0 through 100, and turns them into display
 * strings and colors. The multi-platform methods keep the highest rating found, starting from
 * ValueConstants.gameRatingUnknown, so that value comes back when nothing qualifies.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.gamedata

import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameRatingUtility(val game: Game) {
    fun ratingOnPlatform(platform: PlatformType): Int {
         // Only the first rating listed for the platform is used. It is clamped, so 120 becomes
         // 100 and -5 becomes 0.
         game.ratings.firstOrNull {
            it.platform == platform
        }?.let {
            return maxOf(minOf(it.rating, 100), 0)
        }

        return ValueConstants.gameRatingUnknown
    }

    fun bestRatingOnPlatforms(platforms: ArrayList<PlatformType>): Int {
        var bestRating = ValueConstants.gameRatingUnknown

        platforms.forEach {
            bestRating = maxOf(ratingOnPlatform(it), bestRating)
        }

        return bestRating
    }

    fun ratingStringOnPlatform(platform: PlatformType): String {
        return ratingString(ratingOnPlatform(platform))
    }

    fun ratingString(rating: Int): String {
        // Anything at or below the unknown value shows as "-".
        return if (rating <= ValueConstants.gameRatingUnknown) { "-" }
            else if (rating > 100) { "100" }
            else { "$rating" }
    }

    fun colorForRating(rating: Int): Int {
        // A rating of 75 or above maps to green, one below 50 maps to red, and 50 through 74 map
        // to yellow.
        return if (rating > 74) { ContextCompat.getColor(AppContext.instance, R.color.metaGreenColor) }
            else if (rating < 50) { ContextCompat.getColor(AppContext.instance, R.color.metaRedColor) }
            else { ContextCompat.getColor(AppContext.instance, R.color.metaYellowColor) }
    }

    fun ratingWithinDays(days: Int, platforms: ArrayList<PlatformType>, territory: Territory): Int {
        var bestRating = ValueConstants.gameRatingUnknown

        platforms.forEach { platformType ->
            val rating = ratingOnPlatform(platformType)
            // A platform counts only if its rating beats the best so far. Its release date must
            // also exist, and differenceInDaysFromNow must exceed -days: with days = 30, a
            // difference of -29 qualifies and -30 does not.
            if (rating > bestRating) {
                val releaseDateUtility = ReleaseDateUtility()
                releaseDateUtility.releaseDateForGame(game, platformType, territory)?.let {
                    if (releaseDateUtility.differenceInDaysFromNow(it) > -days) {
                        bestRating = minOf(rating, 100)
                    }
                }
            }
        }

        return bestRating
    }
}
