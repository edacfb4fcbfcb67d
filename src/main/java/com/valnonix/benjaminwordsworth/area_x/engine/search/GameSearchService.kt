/*
 * Debounces game searches. Each new term or page cancels any pending timer and schedules a
 * SearchTask after debounceInterval milliseconds. Its results reach the handler on the timer's
 * thread, with null replaced by an empty list.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.search

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.SearchTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import java.util.Timer
import java.util.TimerTask

class GameSearchService(val debounceInterval: Long = 1250) {
    private var debounceTimer: Timer? = null
    private var currentSearch = ""
    private var currentPage = 0

    internal val networkCoordinator = NetworkCoordinator()

    fun search(searchTerm: String, page: Int, pageSize: Int, handler: (List<Game>) -> Unit) {
        // Repeats of the last term and page are ignored; since the state starts as an empty term
        // and page 0, a first search for an empty term on page 0 does nothing.
        if (searchTerm == this.currentSearch && page == this.currentPage) {
            return
        }
        this.currentSearch = searchTerm
        this.currentPage = page
        this.debounceTimer?.cancel()
        this.debounceTimer = null
        this.debounceTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling the timer from inside its own one-shot task lets its thread end
                    // once run returns.
                    it.cancel()
                    SearchTask(searchTerm, page, pageSize).requestGames(this@GameSearchService.networkCoordinator) { gameModels ->
                        handler(gameModels ?: emptyList())
                    }
                }
            }, this.debounceInterval)
        }
    }
}
