package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FetchFollowersTask

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FollowersService(private val userId: String,  private val pageSize: Int) {
    private var currentPage = 0

    private val isFetching = AtomicBoolean(false)
    private val isComplete = AtomicBoolean(false)

    private val dispatcher = NetworkCoordinator()

    /**
     * Calls made while a page is in flight, or after the last page, are ignored, and handler is
     * not called. Handler always runs on the main thread.
     */
    fun fetchNextPage(handler: (List<UserSearchResult>) -> Unit) {
        // only fetch if not currently fetching and
        // if it hasnt reached the last page
        if(!isFetching.get() && !isComplete.get()) {
            isFetching.set(true)

            val task = FetchFollowersTask(currentPage,pageSize, userId)
            task.execute(dispatcher) { results ->
                GlobalScope.launch(Dispatchers.Main) {
                    // The flag is cleared before handler runs, so handler can ask for the next
                    // page.
                    isFetching.set(false)
                    if (results.exceptionOrNull() == null) {
                        // The last-page check uses the count before filtering. With pageSize 20, a
                        // full page that includes this user hands 19 to handler and paging
                        // continues.
                        val followers = results.getOrNull() ?: emptyList()
                        currentPage ++

                        // the total returned is is less than the pagesize then we know there will be
                        // no more requests, as this was the last page
                        isComplete.set(followers.size < pageSize)

                        // filter out the curernt user id from the result
                        handler(followers.filter { it.id != userId })
                    }
                    else {
                        // A failure leaves currentPage and isComplete unchanged, so the next call
                        // retries the same page.
                        handler(emptyList())
                    }
                }

            }
        }
    }

}
