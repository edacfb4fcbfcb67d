package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

/**
 * Retrieval of user collections
 */
interface CollectionRepository {

    /**
     * Fetches all user collections for the user with the provided [userId].
     */
    suspend fun fetchCollection(userId: String): Result<List<CollectedGame>>

    /**
     * Fetches the platforms of the user collection with for the user with the provided [userId].
     */
    suspend fun collectionPlatforms(userId: String): Result<List<Platform>>

    /**
     * Fetches the collection items for the user with the provided [userId] and [platform].
     */
    suspend fun fetchCollectionItems(userId: String, platform: Platform): Result<List<CollectedGameItem>>

    /**
     * Fetches the user collection for the user with the provided [userId] and stores it in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of the entire user collection for the user with the provided [userId].
     */
    fun collectionLive(userId: String): LiveData<List<CollectedGameItem>>

    /**
     * Returns a live stream of the entire user collection for the user with the provided [userId] filtered by [platform].
     */
    fun collectionLive(userId: String, platform: Platform): LiveData<List<CollectedGameItem>>

    /**
     * Returns the collection for the user with the provided [userId] from cache.
     */
    suspend fun cachedCollection(userId: String, platform: Platform, cacheGames: Boolean): List<CollectedGameItem>

    /**
     * Removes a game from the collection of games for the user with the provided [userId] and [platform].
     */
    suspend fun removeGame(gameId: String, userId: String, platform: Platform): Result<Any>

    /**
     * Takes a list of [games] and adds them to the collection for the user with the provided [userId].
     */
    suspend fun addGamesToCollection(
        userId: String,
        games: List<Pair<Game, List<UserCollectedGameData>>>
    ): Result<Any>

    /**
     * Takes a list of game ids grouped by platform and adds them to the collection.
     */
    suspend fun addGameIdsToCollection(userId: String, games: Map<Platform, List<String>>)
}
