/*
 * Fills in missing completion dates from cached release data, changing the CompletedGame objects
 * in place. Only entries whose completedAt is null are touched. Their distinct game ids are
 * fetched from gameCache in one call, and each such entry takes the date ReleaseDateUtility finds
 * for its platform and this territory. The completion receives the same list it was given.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

class UserCompletedGamesDateProvider(val territory: Territory,
                                     private val gameCache: GameCache?)
{

    val releaseDateUtil = ReleaseDateUtility()

    fun addCompletedAtDates(completedGames: List<CompletedGame>,
                            completion: (List<CompletedGame>) -> Unit)
    {
        // Without a cache the list is passed back unchanged.
        if (gameCache == null) {
            completion(completedGames)
            return
        }

        val ids = completedGames.filter { it.completedAt == null }
            .map {
                it.gameId
            }
            .distinct()

        if (ids.isEmpty()) {
            completion(completedGames)
            return
        }

        this.gameCache.savedGamesWithIds(ids) { games ->

            for (completedGame in completedGames) {
                if (completedGame.completedAt != null)
                {
                    continue
                }

                val game = games.find { it.id == completedGame.gameId }
                val anyDate = this.releaseDateUtil.anyDate(
                    game = game,
                    platform = completedGame.platform,
                    territory = this.territory)

                // An entry for which no date is found keeps completedAt null.
                if (anyDate != null) {
                    completedGame.completedAt = anyDate
                }
            }
            completion(completedGames)
        }
    }
}
