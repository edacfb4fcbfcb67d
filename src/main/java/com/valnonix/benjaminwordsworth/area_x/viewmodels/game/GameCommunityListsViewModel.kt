/*
 * Loads a game's community user lists one page at a time and appends each page to lists.
 * fetchNextPage computes the zero-based page from the count already held. It skips the request
 * while a load is running, after the last page, or for a page already requested. The result is
 * handled on the main thread. A failed page is dropped from fetchingPages so it can be retried,
 * and the handler receives null.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.community.GameUserListsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameCommunityListsViewModel(private val game: Game) {

    private val dispatcher = NetworkCoordinator()
    private val pageSize = 20
    val isLastPageCollected = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)
    /**
     * Together with isLoading, this keeps one page from being fetched twice.
     */
    private val fetchingPages = mutableListOf<Int>()
    val lists = mutableListOf<UserGameList>()

    fun fetchNextPage(handler: (List<UserGameList>?) -> Unit) {
        if (isLoading.get() || isLastPageCollected.get()) {
            return
        }

        val page = nextPage()

        // A request for this page is already running or has succeeded
        if (fetchingPages.contains(page)) {
            return
        }

        isLoading.set(true)
        fetchingPages.add(page)

        GameUserListsTask(page, pageSize, game.id).execute(dispatcher) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                isLoading.set(false)

                if (result.exceptionOrNull() == null) {
                    val list = result.getOrNull()!!

                    this@GameCommunityListsViewModel.lists.addAll(list)

                    // A page shorter than pageSize, such as 12 of 20, means no more pages follow.
                    if (list.size < pageSize) {
                        this@GameCommunityListsViewModel.isLastPageCollected.set(true)
                    }

                    handler(list)
                } else {
                    // Let the failed page be requested again
                    fetchingPages.remove(page)
                    handler(null)
                }
            }
        }
    }

    /**
     * With 40 lists held and pageSize 20, this gives page 2.
     */
    private fun nextPage(): Int = this.lists.size / this.pageSize
}
