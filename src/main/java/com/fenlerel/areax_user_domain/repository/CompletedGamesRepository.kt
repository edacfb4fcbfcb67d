package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

/**
 * Retrieval of completed games.
 */
interface CompletedGamesRepository {

    /**
     * Fetches the completed games for the user with the provided [userId].
     */
    suspend fun fetchCompletedGames(userId: String): Result<List<CompletedGame>>

    /**
     * Fetches the completed games platforms for the user with the provided [userId].
     */
    suspend fun completedGamesPlatforms(userId: String): Result<List<Platform>>

    /**
     * Fetches the completed games items for the user with the provided [userId] and [platform].
     */
    suspend fun fetchCompletedGameItems(userId: String, platform: Platform): Result<List<CompletedGameItem>>

    /**
     * Fetches the completed games for the user with the provided [userId] and stores it in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of the completed games for the user with the provided [userId].
     */
    fun completedGamesLive(userId: String): LiveData<List<CompletedGameItem>>

    /**
     * Returns a live stream of the completed games for the user with the provided [userId] filtered by [platform].
     */
    fun completedGamesLive(userId: String, platform: Platform): LiveData<List<CompletedGameItem>>

    /**
     * Returns the completed games for the user with the provided [userId] from cache.
     */
    suspend fun cachedCompletedGames(userId: String, platform: Platform, cacheGames: Boolean): List<CompletedGameItem>

    /**
     * Removes a game from the completed games of games for the user with the provided [userId] and [platform].
     */
    suspend fun removeGame(gameId: String, userId: String, platform: Platform): Result<Any>

    /**
     * Takes a list of [games] and adds them to the completed games for the user with the provided [userId].
     */
    suspend fun addGamesToCompleted(userId: String, games: List<Pair<Game, List<UserCompletedGameData>>>): Result<Boolean>

    /**
     * Takes a list of game ids grouped by platform and adds them to the completed games.
     */
    suspend fun addGameIdsToCompletedGames(userId: String, games: Map<Platform, List<String>>)
}
