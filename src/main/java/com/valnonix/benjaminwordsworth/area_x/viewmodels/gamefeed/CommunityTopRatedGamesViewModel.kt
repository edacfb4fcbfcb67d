/*
 * Loads the community top-rated games feed and serves it by position. reloadGames fetches the
 * games through CommunityTopRatedGamesTask, and sortGames orders the result off the main thread.
 * sortedGames is replaced only on the main dispatcher, just before completion runs.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.CommunityTopRatedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommunityTopRatedGamesViewModel: GameSectionViewModel(GameSectionType.COMMUNITY_RATED) {

    var hasLoadedGames: Boolean = false
    var sortedGames: MutableList<Game> = mutableListOf()


    override fun reloadGames(completion: (Boolean) -> Unit) {
        // Cleared before the request so callers can tell a load is under way. It is set back to
        // true on the main thread whether or not games came back.
        this.hasLoadedGames = false

        CommunityTopRatedGamesTask().requestGames(networkCoordinator) {
            GlobalScope.launch(Dispatchers.Main) { hasLoadedGames = true }
            // A null result reports failure without touching sortedGames, so the previous list
            // stays in place.
            it?.let {
                sortGames(it) {
                    completion(true)
                }
            } ?: run {
                completion(false)
            }
        }
    }

    override fun gameAtIndex(position: Int): Game? {
        // Positions at or past the end return null instead of throwing.
        if (sortedGames.size > position)
            return sortedGames[position]

        return null
    }

    private fun sortGames(games: List<Game>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Sorting ascending and then reversing puts the highest rating first: ratings 70, 90,
            // 80 become 90, 80, 70.
            val orderedGames = games.sortedBy { it.data.userRating }.reversed()

            // The swap and the callback both run on Main, so gameAtIndex sees the new list only
            // after sorting has finished.
            GlobalScope.launch(Dispatchers.Main) {
                sortedGames = orderedGames.toMutableList()
                completion()
            }
        }
    }
}
