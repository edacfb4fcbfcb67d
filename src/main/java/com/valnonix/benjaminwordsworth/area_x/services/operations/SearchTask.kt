/*
 * Wraps a game search as a network operation whose request carries the search term with a page and
 * page size fixed at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.SearchGamesRequest

class SearchTask(
    val searchTerm: String,
    val page: Int,
    val pageSize: Int
) : NetworkOperation {
    /**
     * Each call builds a new SearchGamesRequest from the stored values.
     */
    override fun request(): NetworkRequest {
        return SearchGamesRequest(
            searchTerm = searchTerm,
            page = page,
            pageSize = pageSize
        )
    }
}
