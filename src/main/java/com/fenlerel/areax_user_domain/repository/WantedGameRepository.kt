/*
 * Declares a user's wishlist through cached reads, remote fetches and LiveData, plus changes that
 * remove, add and reorder games.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

interface WantedGameRepository {
    suspend fun cachedWishlist(userId: String, cacheGames: Boolean): List<WantedGameItem>
    suspend fun cachedWantedGames(userId: String): List<WantedGame>
    /**
     * fetchWantedGames returns a nullable list, whereas fetchWishlist returns a Result.
     */
    suspend fun fetchWantedGames(userId: String): List<WantedGame>?
    suspend fun removeGames(gameIds: List<String>, userId: String)
    /**
     * deleteMissing is a flag on caching a wishlist, and removeGames returns nothing while
     * removeGame reports through Result.
     */
    suspend fun cacheWantedGames(wishlist: List<WantedGame>, deleteMissing: Boolean, userId: String)
    fun wishlistLive(userId: String): LiveData<List<WantedGameItem>?>

    suspend fun fetchAndCache(userId: String)
    suspend fun fetchWishlist(userId: String): Result<List<WantedGameItem>>

    suspend fun removeGame(gameId: String, userId: String): Result<Any>
    suspend fun addGames(games: List<Pair<Game, Platform>>, userId: String): Result<Any>
    /**
     * Reordering takes game ids in the wanted order.
     */
    suspend fun reorderGames(gameIdsInOrder: List<String>, userId: String): Result<Any>
}
