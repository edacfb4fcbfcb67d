/*
 * Supplies Paging with user search results by asking the repository for one fixed-size page at a
 * time, using page numbers stored as strings for keys. A blank query gives a single empty page
 * with no keys, so paging stops at once. A failed Result from the repository and any thrown
 * exception both become LoadResult.Error.
 */
package com.fenlerel.connections_domain.data_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository

class UserSearchPagingSource(
    private val repository: ConnectionsRepository,
    private val searchQuery: String
) : PagingSource<String, UserSearchResult>() {
    /**
     * Only a page that holds exactly this many results tells Paging that another page may follow.
     */
    private val pageSize = 20

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserSearchResult> {
        return try {
            if (searchQuery.isBlank()) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            // A null key on first load, or a key that isn't an integer, falls back to page 0.
            val page = params.key?.toIntOrNull() ?: 0
            val result = repository.search(searchQuery, page, pageSize)

            result.fold(
                onSuccess = { users ->
                    LoadResult.Page(
                        data = users,
                        prevKey = null,
                        nextKey = if (users.size == pageSize) (page + 1).toString() else null
                    )
                },
                onFailure = { error ->
                    LoadResult.Error(error)
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, UserSearchResult>): String? {
        // Returning null makes a refresh start over from page 0.
        return null
    }
}
