/*
 * Holds the top-rated game list for a section. reloadGames clears the list and requests games for
 * filteredPlatforms. sortGames then drops unrated games, orders the rest on an IO thread and
 * publishes the result on the main thread before completion runs. gameAtIndex reads the published
 * list. hasLoadedGames is set on main once any response arrives, success or not.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.TopRatedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TopRatedGamesViewModel(selectedPlatforms: ArrayList<PlatformType>) : GameSectionViewModel(GameSectionType.TOP_RATED) {
    var selectedPlatforms: ArrayList<PlatformType> = selectedPlatforms

    // loading flag
    var hasLoadedGames = false

    // data
    var sortedGames: ArrayList<Game> = arrayListOf()

    // initialization
    init {
        // initialize published types
        filteredPlatforms = selectedPlatforms
        availablePlatforms = PlatformType.RATINGS
    }

    // access
    override fun gameAtIndex(position: Int): Game? {
        // Any position at or past the end gives null, e.g. position 3 with 3 games.
        if (sortedGames.size > position) {
            return sortedGames[position]
        }

        return null
    }

    // data load / sort - games
    override fun reloadGames(completion: (Boolean) -> Unit) {
        // reset
        this.hasLoadedGames = false
        // Until the new sort is published, gameAtIndex returns null for every position.
        this.sortedGames.clear()

        // request top rated games, matching current platforms
        TopRatedGamesTask(platforms = filteredPlatforms).requestGames(networkCoordinator) { games ->
            GlobalScope.launch(Dispatchers.Main) { hasLoadedGames = true }

            if (games != null) {
                // sort by best rating
                this.sortGames(games) {
                    completion(true)
                }
            }
            else {
                // A null response reports failure and leaves sortedGames empty.
                completion(false)
            }
        }
    }

    // data sort
    private fun sortGames(games: List<Game>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // sort valid ratings, best first
            val orderedGames = games.filter {
                // Games whose best rating is not above the unknown value are dropped. The
                // ascending sort is then reversed, so ratings 70, 90, 80 become 90, 80, 70.
                GameRatingUtility(it).bestRatingOnPlatforms(platforms = filteredPlatforms) > ValueConstants.gameRatingUnknown
            }.sortedBy { game ->
                GameRatingUtility(game).bestRatingOnPlatforms(platforms = filteredPlatforms)
            }.reversed()

            // return to main thread
            GlobalScope.launch(Dispatchers.Main) {
                // A new list is assigned on main rather than the old one being filled.
                this@TopRatedGamesViewModel.sortedGames = ArrayList(orderedGames)
                completion()
            }
        }
    }
}
