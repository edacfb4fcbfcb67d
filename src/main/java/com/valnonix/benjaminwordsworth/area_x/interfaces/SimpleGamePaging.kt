package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

/**
 * a generic interface to support paginated game collection. When paging through games,
 * gamesPerPage should be configured, gamePages should start at [[]] and isLastPageCollected
 * should be false.
 *
 * a typical implementation for paged games requires basic properties and implementing fetchNextPage(Unit).
 * it is up to the caller to determine whether or not to use the completion result (true or false)
 * to perform further UI updates and flow.
 */
interface SimpleGamePaging {

    /**
     * how many games are expected to be added on each request.
     */
    var gamesPerPage: Int

    /**
     * an array of pages where each page has a number of games equal to gamesPerPage or less.
     */
    var gamePages: MutableList<MutableList<Game>>

    /**
     * the final page has been fetched
     */
    var isLastPageCollected: Boolean

    /**
     * pages currently being fetched in async mode
     */
    var fetchingPages: MutableList<Int>

    /**
     * a NetworkOperation object with the intent of requesting an additional list of games. it is up to the implementing
     * class to decide which one makes most sense to be called at any one time.
     */
    fun pagingTask(): NetworkOperation

    /**
     * use the pagingTask() NetworkOperation to fetch a page of games. the result of this operation either replaces
     * an existing page list or creates a new list; an empty result marks the last page as collected.
     * @param pageNumber the number of the page to be fetched. this value should be validated before paging
     * @param networkCoordinator the network coordinator to fetch the pages
     * @param completion (success) -> Unit
     */
    fun fetch(pageNumber: Int, networkCoordinator: NetworkCoordinator, completion: (Boolean) -> Unit) {
        // A page that is already in flight, or any fetch after the last page was collected,
        // reports false without a request.
        if (!fetchingPages.contains(pageNumber) && !isLastPageCollected) {
            // Marked before the request, so repeat calls for this page return false until the
            // response arrives.
            fetchingPages.add(pageNumber)

            this.pagingTask().requestGames(networkCoordinator) { games ->
                if (games != null) {
                    if (games.isNotEmpty()) {
                        // Pads with empty pages so the index is valid: fetching page 3 when there
                        // are two pages adds pages 2 and 3.
                        while (gamePages.size <= pageNumber)
                            gamePages.add(mutableListOf())

                        gamePages[pageNumber] = games.toMutableList()
                    } else
                        isLastPageCollected = true
                }

                // True for any non-null response, including the empty one that ends paging; null
                // means failure.
                completion.invoke(games != null)
                // Removed only after completion runs, so a fetch of this page from inside
                // completion is rejected.
                fetchingPages.remove(pageNumber)
            }
        } else {
            completion.invoke(false)
        }
    }

    fun fetchNextPage(completion: (Boolean) -> Unit)

    /**
     * get the number of games collected so far
     * @return the total number of games that have been collected
     */
    fun totalGamesCollected(): Int {
        // Treats every page except the last as full: 3 pages of 20 with 7 on the last gives 2*20+7
        // = 47.
        return if (gamePages.size > 0)
                (gamePages.size - 1) * gamesPerPage + gamePages.last().size
            else
                0
    }
}
