/*
 * Decides which sections of a game's detail screen to show: trailers only when videos exist,
 * ratings only once the game is out on the given platform in this territory, and release dates and
 * screenshots always.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.gamedata

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameDetailsDisplayUtility(val game: Game, val territory: Territory) {
    fun displayGameTrailers(): Boolean {
        return game.videos.isNotEmpty()
    }

    fun displayGameRatings(platform: PlatformType): Boolean {
        return ReleaseDateUtility().isGameOut(game, platform, territory)
    }

    fun displayGameReleaseDates(): Boolean {
        return true
    }

    fun displayScreenshots(): Boolean {
        return true
    }
}
