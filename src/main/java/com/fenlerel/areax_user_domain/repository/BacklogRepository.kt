package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

/**
 * Retrieval of backlog games.
 */
interface BacklogRepository {

    /**
     * Fetches the backlog of games for the user with the provided [userId].
     */
    suspend fun fetchBacklog(userId: String): Result<List<BacklogGame>>

    /**
     * Fetches the backlog items for the user with the provided [userId].
     */
    suspend fun fetchBacklogItems(userId: String): Result<List<BacklogGameItem>>

    /**
     * Fetches the backlog for the user with the provided [userId] and stores it in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of the backlog for the user with the provided [userId].
     */
    fun backlogLive(userId: String): LiveData<List<BacklogGameItem>>

    /**
     * Returns the backlog for the user with the provided [userId] from cache.
     */
    suspend fun cachedBacklog(userId: String, cacheGames: Boolean): List<BacklogGameItem>

    /**
     * Removes a game from the backlog of games.
     */
    suspend fun removeGame(gameId: String, userId: String): Result<Any>

    /**
     * Removes multiple [gameIds] from backlog of games.
     */
    suspend fun removeGames(gameIds: List<String>, userId: String): Result<Any>

    /**
     * Takes a collection of game ids ([gameIdsInOrder]) and creates a new game backlog with that order.
     */
    suspend fun reorderGames(gameIdsInOrder: List<String>, userId: String): Result<Any>

    /**
     * Takes a list of [backlogGames] and adds them to the user with the provided [userId].
     */
    suspend fun addGames(backlogGames: List<BacklogGame>, userId: String, games: List<Game>): Result<Any>

    /**
     * Takes a list of games with their platforms and adds them to the backlog.
     */
    suspend fun addGames(games: List<Pair<Game, List<Platform>>>, userId: String): Result<Any>

    /**
     * Takes a list of game ids grouped by platform mapping and adds them to the backlog.
     */
    suspend fun addGameIdsToBacklog(userId: String, games: Map<Platform, List<String>>)
}
