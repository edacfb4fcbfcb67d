/*
 * Pages through a remote news feed with two publishedAt cursors: nextPage continues from the
 * earliest item seen so far, and previousPage continues from the latest. Each call builds a
 * FetchNewsTask and runs it through the shared NetworkCoordinator. The result is handled on the
 * main dispatcher, where models become NewsFeedItems sorted newest first, the cursors widen and
 * the completion is called. Cursor state lives only in this instance.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.FetchNewsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class NewsService(val hiddenItems: String) {
    private var earliestTimestamp: Double? = null
    private var latestTimestamp: Double? = null
    private val networkCoordinator = NetworkCoordinator()
    val pageSize = 50
    var hasFinished = false

    fun nextPage(size: Int = pageSize, completion: (Result<List<NewsFeedItem>>) -> Unit) {
        // Before any page has loaded, the cursor is the current time in milliseconds. After that
        // it is the earliest publishedAt, truncated to Long.
        val timestamp = earliestTimestamp?.toLong() ?: Date().time
        val task = FetchNewsTask(
            pageSize = size,
            direction = 0,
            currentTimestamp = timestamp,
            hiddenItems = hiddenItems
        )

        // Fetch from remote
        task.fetchNews(networkCoordinator) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                // Cursor and hasFinished updates run on the main thread, and so does the
                // completion call.
                result.onSuccess { data ->
                    if (data.isEmpty()) hasFinished = true
                    // Map models to NewsFeedItems
                    val newItems = data.map { it.toNewsFeedItem() }
                        .sortedByDescending { it.item.publishedAt }

                    // After the descending sort the last item is the oldest. min keeps the cursor
                    // from moving later, so with a cursor of 1000 and an oldest item of 900 it
                    // becomes 900, but an oldest item of 1200 leaves it at 1000.
                    newItems.lastOrNull()?.let {
                        earliestTimestamp = earliestTimestamp?.let { ts -> min(ts, it.item.publishedAt) }
                            ?: it.item.publishedAt
                    }
                    // The first item is the newest. max keeps the newest publishedAt across every
                    // page, for previousPage to start from.
                    newItems.firstOrNull()?.let {
                        latestTimestamp = latestTimestamp?.let { ts -> max(ts, it.item.publishedAt) }
                            ?: it.item.publishedAt
                    }


                    // An empty page still succeeds with an empty list and leaves both cursors
                    // unchanged.
                    completion(Result.success(newItems))
                }.onFailure { error ->
                    completion(Result.failure(error))
                }
            }
        }
    }

    fun previousPage(completion: (Result<List<NewsFeedItem>>) -> Unit) {
        // This method always uses pageSize, and it moves only latestTimestamp. With no items
        // loaded yet it starts from the current time.
        val timestamp = latestTimestamp?.toLong() ?: Date().time
        val task = FetchNewsTask(
            pageSize = pageSize,
            direction = 1,
            currentTimestamp = timestamp,
            hiddenItems = hiddenItems
        )

        // Fetch from remote
        task.fetchNews(networkCoordinator) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                result.onSuccess { data ->
                    // Map models to NewsFeedItems
                    val newItems = data.map { it.toNewsFeedItem() }
                        .sortedByDescending { it.item.publishedAt }

                    // earliestTimestamp is left unchanged here, so nextPage continues from the
                    // oldest item seen so far.
                    newItems.firstOrNull()?.let {
                        latestTimestamp = latestTimestamp?.let { ts -> max(ts, it.item.publishedAt) }
                            ?: it.item.publishedAt
                    }
                    completion(Result.success(newItems))
                }.onFailure { error ->
                    completion(Result.failure(error))
                }
            }
        }
    }

}
