package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.game_domain.model.game.Platform

/**
 * Retrieval of user favourites.
 */
interface FavouritesRepository {

    /**
     * Fetches all user favourites for the user with the provided [userId].
     */
    suspend fun fetchFavourites(userId: String): Result<List<FavouriteGame>>

    /**
     * Fetches the user favourites items for the user with the provided [userId].
     */
    suspend fun fetchFavouriteItems(userId: String): Result<List<FavouriteGameItem>>

    /**
     * Fetches the user favourites for the user with the provided [userId] and stores it in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of the user favourites for the user with the provided [userId].
     */
    fun favouritesLive(userId: String): LiveData<List<FavouriteGameItem>>

    /**
     * Returns the favourites for the user with the provided [userId] from cache.
     */
    suspend fun cachedFavourites(userId: String, cacheGames: Boolean): List<FavouriteGameItem>

    /**
     * Removes a game from the favourites of games for the user with the provided [userId] and [platforms].
     */
    suspend fun removeGame(userId: String, gameId: String, platforms: List<Platform>): Result<Any>

    /**
     * Removes multiple games, each given as a game id with its platforms, from the favourites.
     */
    suspend fun removeGames(games: List<Pair<String, List<Platform>>>, userId: String): Result<Any>

    /**
     * Takes a list of [games] and adds them to the favourites for the user with the provided [userId].
     */
    suspend fun addFavouriteGames(userId: String, games: List<FavouriteGame>): Result<Any>

    /**
     * Takes a collection of game ids ([gameIdsInOrder]) and creates a new favourites list with that order.
     */
    suspend fun reorderGames(gameIdsInOrder: List<String>, userId: String, platform: Platform): Result<Any>
}
