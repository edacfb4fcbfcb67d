/*
 * Runs user searches either at once or debounced through a timer, so that rapid calls collapse
 * into the last one. The debounced path calls searchNow on the timer's thread, and searchNow
 * passes the result to the handler on the main dispatcher. The only mutable state is the current
 * timer, which each debounced call replaces.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.AreaXUserSearchTask
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchFriendsService(
    private val debounceInterval: Long
) {
    private val networkCoordinator = NetworkCoordinator()

    private var debounceTimer: Timer? = null

    // Cancels any pending search and runs this one once the debounce interval has passed.
    fun search(searchTerm: String, page: Int, pageSize: Int, handler: (List<UserSearchResult>) -> Unit) {
        // With a 300 ms interval, calls at 0 ms and 100 ms run only the second search, at 400 ms.
        this.debounceTimer?.cancel()
        this.debounceTimer = null
        this.debounceTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Each call creates a new Timer, so cancelling it once its task starts lets
                    // that timer's thread end.
                    this@apply.cancel()
                    searchNow(searchTerm, page, pageSize, handler)
                }
            }, debounceInterval)
        }
    }

    // Delivers the results on the main thread; a failed request yields an empty list.
    fun searchNow(searchTerm: String, page: Int, pageSize: Int, handler: (List<UserSearchResult>) -> Unit) {
        AreaXUserSearchTask(page, pageSize, searchTerm).fetchArray(networkCoordinator) {
            GlobalScope.launch(Dispatchers.Main) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                if (it.isSuccess) handler(it.getOrThrow())
                else handler(listOf())
            }
        }
    }
}
