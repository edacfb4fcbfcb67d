/*
 * Declares the game data contract: search and video lookups return Result, while single and batch
 * game reads take a cache flag. Separate fetch, cache and cached methods split retrieving games
 * from storing and reading cached copies, and the fetchAndCache methods combine both steps.
 */
package com.fenlerel.game_domain.repository

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameCacheCollection
import com.fenlerel.game_domain.model.game.GameVideo

interface GameRepository {
    suspend fun videos(gameIds: List<String>): Result<List<GameVideo>>
    /**
     * GameSearchPagingSource calls this with zero-based page numbers and a pageSize of 20.
     */
    suspend fun search(term: String, page: Int, pageSize: Int): Result<List<Game>>

    suspend fun game(id: String, cache: Boolean): Game?
    suspend fun games(ids: List<String>, cache: Boolean): List<Game>
    suspend fun games(
        ids: List<String>,
        franchiseIds: List<String>,
        externalIds: List<String>
    ): GameCacheCollection

    suspend fun fetchAndCacheGames(ids: List<String>)
    suspend fun fetchAndCacheMissingGames(gameIds: List<String>, forceUpdateIds: List<String>)
    suspend fun fetchGame(id: String): Game?
    suspend fun fetchGames(ids: List<String>): List<Game>
    suspend fun cacheGame(game: Game)
    suspend fun cacheGames(games: List<Game>)
    suspend fun cachedGame(id: String): Game?
    suspend fun cachedGames(ids: List<String>): List<Game>
    suspend fun cachedCompanyIds(): List<String>
}
