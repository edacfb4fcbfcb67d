/*
 * Waits 500 ms, then on the main thread publishes the query only if it still equals
 * nextSearchQuery, so a query superseded during the delay publishes nothing.
 */
package com.fenlerel.connections_presentation.connections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ConnectionsViewModel.searchAreaXFriends(query: String) {
    delay(500)
    withContext(Dispatchers.Main) {
        if (query == nextSearchQuery)
            _search.value = query
    }
}
