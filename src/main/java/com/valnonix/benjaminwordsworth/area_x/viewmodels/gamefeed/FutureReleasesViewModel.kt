/*
 * Pages upcoming games into one list ordered by release date for the future releases section.
 * reloadGames clears all paging state, bumps a generation counter and fetches the first page. Each
 * successful fetchNextPage result goes to sortNewGames, which drops already seen ids on the main
 * thread, sorts on an IO thread and appends on the main thread. A sort started under an older
 * generation finishes without changing the lists. gameAtIndex reads the sorted list only once the
 * first reload has completed.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import com.valnonix.benjaminwordsworth.area_x.engine.UpcomingGamesCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.models.game.ReleaseDateInfo
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.UpcomingGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FutureReleasesViewModel(
    var selectedPlatforms: ArrayList<PlatformType>
) : GameSectionViewModel(GameSectionType.FUTURE_RELEASES) {

    var nextPage = 0
    var sortedGames: MutableList<ReleaseDateInfo> = mutableListOf()
    var allGames: MutableList<Game> = mutableListOf()
    var gamesPerPage = 20
    var gamePages: MutableList<List<Game>> = mutableListOf()
    var fetchingPages: MutableList<Int> = mutableListOf()
    var isLastPageCollected = false
    var hasLoadedGames = false
    var allGameIds = HashSet<String>()
    /**
     * Raised on every reload; sorts that captured an older value call their completion but leave
     * the shared lists alone.
     */
    private var reloadGeneration = 0

    init {
        filteredPlatforms = selectedPlatforms
        availablePlatforms = PlatformType.RELEASES
    }

    override fun reloadGames(completion: (Boolean) -> Unit) {
        reloadGeneration += 1
        nextPage = 0
        fetchingPages.clear()
        isLastPageCollected = false
        gamePages.clear()
        allGames.clear()
        sortedGames.clear()
        allGameIds.clear()
        hasLoadedGames = false
        // hasLoadedGames turns true after the first page returns, even when the fetch failed.
        fetchNextPage { success ->
            GlobalScope.launch(Dispatchers.Main) {
                hasLoadedGames = true
                completion(success)
            }
        }
    }

    override fun gameAtIndex(position: Int): Game? {
        // Returns null before the first load completes or past the end, e.g. position 20 when 20
        // games are sorted.
        if (hasLoadedGames && sortedGames.size > position) {
            return sortedGames[position].game
        }
        return null
    }

    fun fetchNextPage(completion: (Boolean) -> Unit) {
        // Skips a second request for a page already in flight; nextPage only advances once a
        // result arrives.
        if (fetchingPages.contains(nextPage)) return
        val pageToFetch = nextPage
        fetchingPages.add(pageToFetch)
        val networkRequest = UpcomingGamesTask(filteredPlatforms, userTerritory(), pageToFetch, gamesPerPage)
        networkRequest.requestGames(networkCoordinator) { result ->
            if (fetchingPages.contains(pageToFetch)) {
                fetchingPages.remove(pageToFetch)
            }
            if (result != null) {
                // An empty page marks the end of paging, yet nextPage still advances.
                if (result.count() == 0) {
                    isLastPageCollected = true
                }
                nextPage += 1
                sortNewGames(result) {
                    completion(true)
                }
            } else {
                // nextPage is unchanged on failure, so the next call asks for the same page again.
                completion(false)
            }
        }
    }

    private fun sortNewGames(newGames: List<Game>, completion: () -> Unit) {
        // The platform filter, territory and reload generation are captured at call time; the
        // shared lists are only touched on the main thread.
        val filteredPlatforms = filteredPlatforms
        val territory = userTerritory()
        val generation = reloadGeneration
        GlobalScope.launch(Dispatchers.Main) {
            if (generation != reloadGeneration) {
                completion()
                return@launch
            }
            // Filter out duplicates
            val filteredGames: MutableList<Game> = mutableListOf()
            newGames.forEach {
                // Ids are added to the set as they go, so duplicates within one page are dropped
                // as well as repeats across pages.
                if (!allGameIds.contains(it.id)) {
                    filteredGames.add(it)
                    allGames.add(it)
                    allGameIds.add(it.id)
                }
            }
            GlobalScope.launch(Dispatchers.IO) {
                // Sort these specific games
                val sortedPage = UpcomingGamesCoordinator().sortGamesByReleaseDate(filteredGames, filteredPlatforms, territory)
                // Post newly sorted array in completion on main thread
                GlobalScope.launch(Dispatchers.Main) {
                    if (generation == reloadGeneration) {
                        // Append sorted page to sorted games
                        sortedGames = ArrayList<ReleaseDateInfo>(sortedGames + sortedPage)
                    }
                    completion()
                }
            }
        }
    }
}
