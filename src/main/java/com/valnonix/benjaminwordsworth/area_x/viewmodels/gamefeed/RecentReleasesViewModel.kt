/*
 * Supplies a paged list of recent game releases for the selected platforms and the user's
 * territory. reloadGames resets all paging state, shows any cached first page at once, then
 * fetches page 0. fetchNextPage runs fetch for the current page, caches page 0, advances nextPage
 * and rebuilds sortedGames. sortGames merges every page in order on an IO coroutine and assigns
 * the result on the main thread, where gameAtIndex reads it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.SimpleGamePaging
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.RecentGameReleasesTask
import com.valnonix.benjaminwordsworth.area_x.storage.GameFeedCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentReleasesViewModel(selectedPlatforms: ArrayList<PlatformType>) : GameSectionViewModel(
    GameSectionType.RECENT_RELEASES), SimpleGamePaging {

    override var gamesPerPage = 20
    override var gamePages: MutableList<MutableList<Game>> = ArrayList()
    override var fetchingPages: MutableList<Int> = ArrayList()

    var selectedPlatforms = selectedPlatforms
    var sortedGames: MutableList<Game> = ArrayList()

    var hasLoadedGames = false
    override var isLastPageCollected = false
    var nextPage = 0
    private val gameCache = GameFeedCache()

    override fun pagingTask(): NetworkOperation {
        return RecentGameReleasesTask(filteredPlatforms, userTerritory(), nextPage, gamesPerPage)
    }

    override fun gameAtIndex(position: Int): Game? {
        // Returns null until the first load has finished or when position is past the merged list;
        // for example, position 20 with 20 merged games gives null.
        return if (hasLoadedGames && sortedGames.size > position) sortedGames[position] else null
    }

    init {
        // The constructor's platforms become the filter that pagingTask sends with each request.
        filteredPlatforms = selectedPlatforms
        availablePlatforms = PlatformType.CURRENT_GEN
    }

    override fun reloadGames(completion: (success:Boolean) -> Unit) {
        nextPage = 0
        fetchingPages.clear()
        isLastPageCollected = false
        gamePages.clear()
        hasLoadedGames = false
        sortedGames.clear()
        val cachedGames = gameCache.cachedGames(GameSectionType.RECENT_RELEASES)
        // With a cached page, completion can run twice: once after the cache is sorted and again
        // after the network fetch.
        if (!cachedGames.isEmpty()) {
            gamePages.add(cachedGames.toMutableList())
            sortGames { completion(true) }
        }
        fetchNextPage(completion)
    }

    override fun fetchNextPage(completion: (success:Boolean) -> Unit) {
        fetch(nextPage, networkCoordinator) { success ->
            if (nextPage == 0) gameCache.cacheGames(gamePages.firstOrNull(), GameSectionType.RECENT_RELEASES)
            GlobalScope.launch(Dispatchers.Main) { hasLoadedGames = true }
            // Advancing here makes the next pagingTask request the following page.
            nextPage += 1
            sortGames {
                completion(success)
            }
        }
    }

    // Merges all pages without duplicates off the main thread, then publishes the result on the main thread
    private fun sortGames(completion: () -> Unit) {
        // Copying each page first keeps the background loop from reading lists that main-thread
        // code may clear or extend meanwhile.
        val pageSnapshot = gamePages.map { it.toList() }
        GlobalScope.launch(Dispatchers.IO) {
            val sortedGamesList = ArrayList<Game>()
            for (gamePage in pageSnapshot) {
                for (game in gamePage) {
                    // The first occurrence wins, which keeps page order. contains scans the list
                    // using Game equality, so merging n games takes up to n² comparisons.
                    if (!sortedGamesList.contains(game)) sortedGamesList.add(game)
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                sortedGames = sortedGamesList
                completion()
            }
        }
    }
}
