/*
 * Paging source that loads game search results through GameRepository.search, keyed by the page
 * number as a string. Paging moves only forward, and a full page of 20 means another page may
 * follow.
 */
package com.fenlerel.games_domain.dataSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class GameSearchPagingSource(
    private val repository: GameRepository,
    private val searchQuery: String
) : PagingSource<String, Game>() {

    private val pageSize = 20

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Game> {
        return try {
            // A blank query gives one empty page with no keys, so paging stops without calling the
            // repository.
            if (searchQuery.isBlank()) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
            // The first load has no key and starts at page 0, and a non-numeric key also falls
            // back to 0.
            val currentPage =
                params.key?.toIntOrNull() ?: 0
            val result = repository.search(searchQuery, currentPage, pageSize)
            val games = result.getOrElse { return LoadResult.Error(it) }

            LoadResult.Page(
                data = games,
                prevKey = null,
                nextKey = if (games.size == pageSize) {
                    (currentPage + 1).toString()
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh restart from page 0.
     */
    override fun getRefreshKey(state: PagingState<String, Game>): String? {
        return null
    }
}
