/*
 * Handles trophy lists from a PSN refresh. It overwrites the cached PSN games and passes the newly
 * cached ones to gameMatcher with the current syncPsn setting. It also fetches game details for
 * the captured account id and saves the matched details and images to the same cache.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNGameDetailsMatcher
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

/**
 * (List<PSNGameTrophies>?) -> Unit callback used by LoggedInUser.refreshPSNUser().
 *
 * Closes over the PSN account id used to fetch the game details.
 */
internal class PsnTrophiesHandler(
    private val accountId: String
) : (List<PSNGameTrophies>?) -> Unit {
    override fun invoke(list: List<PSNGameTrophies>?) {
        // A null or empty list does nothing, so the cache is never overwritten with no games.
        if (list != null && list.isNotEmpty()) {
            LoggedInUser.psnGameCache.overrideGames(list) { newGames ->
                LoggedInUser.gameMatcher.matchPSNGames(newGames, GameMatchingConfig.gamesUpdatedConfig, LoggedInUser.settings.displaySettings.syncPsn)
            }
            LoggedInUser.psnGameDetailsService.fetchGames(accountId) { result ->
                if (result.isSuccess) {
                    // A success that carries null also stops here without saving anything.
                    val gameDetails = result.getOrNull() ?: return@fetchGames
                    // Details are matched against the original trophy list, not against the games
                    // returned by overrideGames.
                    val matchedGames = PSNGameDetailsMatcher.matchGames(list, gameDetails)
                    // Matches without details are dropped, and the images from every match are
                    // merged into one list.
                    LoggedInUser.psnGameCache.saveGameDetails(matchedGames.mapNotNull { it.details }, matchedGames.flatMap { it.images }) { }
                }
            }
        }
    }
}
