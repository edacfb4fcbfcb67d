/*
 * Supplies the recently rated game feed by paging games from a network task and filtering them for
 * display. reloadGames resets all paging state, shows any cached games, then calls fetchNextPage.
 * fetchNextPage requests page nextPage through the inherited fetch, using the task that pagingTask
 * builds. After each fetch, sortGames rebuilds sortedGames on a background thread and publishes it
 * on the main thread. gameAtIndex reads only that published list.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.SimpleGamePaging
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.RecentGameRatingsTask
import com.valnonix.benjaminwordsworth.area_x.storage.GameFeedCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentlyRatedViewModel(selectedPlatforms: ArrayList<PlatformType>): GameSectionViewModel(GameSectionType.RECENTLY_RATED),
        SimpleGamePaging {
    private val gameCache = GameFeedCache()
    val recentRatingsTimeInterval = ValueConstants.recentRatingsTimeInterval
    /**
     * Stays false until a fetch callback runs, so gameAtIndex returns null even while cached games
     * are already filtered.
     */
    var hasLoadedGames = false

    var nextPage = 0
    override var isLastPageCollected = false
    var sortedGames = mutableListOf<Game>()
    var selectedPlatforms = selectedPlatforms

    override var gamesPerPage = 20
    override var gamePages = mutableListOf<MutableList<Game>>()
    override var fetchingPages = mutableListOf<Int>()

    init {
        filteredPlatforms = selectedPlatforms
        availablePlatforms = PlatformType.CURRENT_GEN
    }

    override fun reloadGames(completion: (Boolean) -> Unit) {
        nextPage = 0
        fetchingPages.clear()
        isLastPageCollected = false
        gamePages.clear()
        hasLoadedGames = false
        sortedGames.clear()

        // Show previously cached games.
        val cachedGames = gameCache.cachedGames(GameSectionType.RECENTLY_RATED)
        // When cached games exist, completion runs twice: once after they are filtered and again
        // after the network fetch.
        if (cachedGames.isNotEmpty()) {
            gamePages.add(cachedGames.toMutableList())
            sortGames {
                completion(true)
            }
        }

        fetchNextPage(completion)
    }

    override fun gameAtIndex(position: Int): Game? {
        return if (hasLoadedGames && sortedGames.size > position) sortedGames[position] else null
    }

    override fun pagingTask(): NetworkOperation {
        return RecentGameRatingsTask(filteredPlatforms, userTerritory(), nextPage, gamesPerPage)
    }

    override fun fetchNextPage(completion: (Boolean) -> Unit) {
        fetch(nextPage, networkCoordinator, { success ->
            if (nextPage == 0) {
                gameCache.cacheGames(gamePages.firstOrNull(), GameSectionType.RECENTLY_RATED)
            }

            GlobalScope.launch(Dispatchers.Main) { hasLoadedGames = true }
            nextPage += 1
            sortGames{ completion(success) }
        })
    }

    private fun sortGames(completion: () -> Unit) {
        // Pages are copied first so the background loop reads a fixed snapshot even if gamePages
        // changes on the main thread.
        val pages = gamePages.map { it.toList() }
        GlobalScope.launch(Dispatchers.IO) {
            val sortedGames = mutableListOf<Game>()
            pages.forEach { gamePage ->
                gamePage.forEach { game ->
                    game.let {
                        val gameRatingUtility = GameRatingUtility(it)
                        // Keeps the first occurrence of each game whose rating within the interval
                        // is above gameRatingUnknown, in page order; for example, pages [A, B] and
                        // [B, C] give [A, B, C] if all qualify.
                        if (!sortedGames.contains(it) && gameRatingUtility.ratingWithinDays(recentRatingsTimeInterval, filteredPlatforms, userTerritory()) > ValueConstants.gameRatingUnknown) {
                            sortedGames.add(it)
                        }
                    }
                }
            }

            GlobalScope.launch(Dispatchers.Main) {
                // The whole new list replaces the old one on the main thread, so gameAtIndex never
                // sees a half-built list.
                this@RecentlyRatedViewModel.sortedGames = sortedGames
                completion()
            }
        }
    }
}
