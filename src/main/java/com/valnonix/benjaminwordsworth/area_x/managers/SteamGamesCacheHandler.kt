/*
 * Passes newly cached Steam games to gameMatcher with the config fixed at construction and the
 * syncSteam display setting.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

/** (List<SteamGame>) -> Unit callback used by LoggedInUser.cacheSteamGames(). */
internal class SteamGamesCacheHandler(
    private val config: GameMatchingConfig
) : (List<SteamGame>) -> Unit {
    override fun invoke(newGames: List<SteamGame>) {
        // syncSteam is read on each call, not when the handler is created.
        LoggedInUser.gameMatcher.matchSteamGames(newGames, config, LoggedInUser.settings.displaySettings.syncSteam)
    }
}
