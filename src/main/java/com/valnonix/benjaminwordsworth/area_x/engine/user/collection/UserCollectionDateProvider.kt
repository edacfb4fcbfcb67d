/*
 * Fills in missing collectedAt dates on collected games using cached game data. It collects the
 * distinct ids of undated games and fetches them from the game cache in one call. For each undated
 * entry, ReleaseDateUtility.anyDate gets the matched game, the entry's platform and the territory.
 * Entries are changed in place, and completion receives the same list. With no cache or nothing
 * undated, completion runs at once.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

class UserCollectionDateProvider(val territory: Territory, private val gameCache: GameCache?) {
    val releaseDateUtil = ReleaseDateUtility()

    fun addCollectedAtDates(
        collection: List<CollectedGame>,
        completion: (List<CollectedGame>) -> Unit
    ) {
        gameCache ?: run {
            completion(collection)
            return
        }

        // distinct sends one id for a game that appears on several platforms.
        val noDateGameIds = collection.filter { it.collectedAt == null }.map { it.gameId }.distinct()

        if (noDateGameIds.isEmpty()) {
            completion(collection)
            return
        }

        gameCache.savedGamesWithIds(noDateGameIds) { saved ->
            collection.forEach {
                if (it.collectedAt != null) return@forEach
                // gameMatch is null when the cache returns no game with that id, and it is still
                // passed to anyDate.
                val gameMatch = saved.firstOrNull { game -> game.id == it.gameId }
                val date = releaseDateUtil.anyDate(gameMatch, it.platform, territory)
                // A null date leaves the entry undated.
                if (date != null) it.collectedAt = date
            }
            completion(collection)
        }
    }
}
