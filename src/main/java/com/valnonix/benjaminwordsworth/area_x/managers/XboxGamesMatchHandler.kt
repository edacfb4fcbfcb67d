/*
 * Passes new Xbox achievement data to gameMatcher with the constructor's config and the current
 * syncXbl setting, then triggers an XBLAchievementUpdater check.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XBLAchievementUpdater
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements

/**
 * (List<XboxGameUserAchievements>) -> Unit callback used by LoggedInUser.cacheXboxLiveGames().
 */
internal class XboxGamesMatchHandler(
    private val config: GameMatchingConfig
) : (List<XboxGameUserAchievements>) -> Unit {
    override fun invoke(newGames: List<XboxGameUserAchievements>) {
        LoggedInUser.gameMatcher.matchXboxGames(newGames, config, LoggedInUser.settings.displaySettings.syncXbl)
        // Runs on every call, even when the list is empty.
        XBLAchievementUpdater.checkForUpdates()
    }
}
