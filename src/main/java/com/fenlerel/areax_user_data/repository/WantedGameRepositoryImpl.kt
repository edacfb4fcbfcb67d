/*
 * Keeps a user's wishlist in step between the remote user API and the local DAO, and joins stored
 * entries with game data from GameRepository to build WantedGameItem values. Write operations call
 * the server first and change the cache only after a successful response, so a failed request
 * leaves the stored wishlist as it was. Remote failures come back as null or Result.failure. The
 * methods that read the cache have no try block, so their exceptions reach the caller.
 * wishlistLive maps the DAO's live query, so cache writes made here reach its observers.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toWantedGame
import com.fenlerel.areax_user_data.mapper.toWishlistItem
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.util.wishlist.UserWishlistHelper
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqRemoveWantedGame
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqReorderWishlist
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqReorderWishlistItem
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqWantedGame
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqWantedGames
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.WantedGameDao
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository

class WantedGameRepositoryImpl(
    private val api: UserApi,
    private val dao: WantedGameDao,
    private val gameRepository: GameRepository,
) : WantedGameRepository {

    /**
     * Returns null for a non-success status, a missing body or any exception. Entries whose
     * mapping yields null are dropped.
     */
    override suspend fun fetchWantedGames(userId: String): List<WantedGame>? {
        return try {
            val response = api.wishlist(userId)
            if (response.isSuccessful) {
                response.body()?.mapNotNull { it.toWantedGame() }
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike fetchWantedGames, a missing body is treated as an empty list and reported as success.
     */
    override suspend fun fetchWishlist(userId: String): Result<List<WantedGameItem>> {
        return try {
            val response = api.wishlist(userId)
            if (!response.isSuccessful)
                return Result.failure(Exception())

            val games  = response.body()?.mapNotNull { it.toWantedGame() } ?: emptyList()
            if (games.isEmpty())
                return Result.success(emptyList())

            // Ids are deduplicated, so a game listed for two platforms is requested only once.
            val gameItems = gameRepository.games(games.map { it.gameId }.distinct(), false)
            // Entries whose game is not among gameItems are dropped. For example, entries for ids
            // A, A and B where only A is returned give two items.
            val result = games.mapNotNull { game ->
                gameItems.firstOrNull { it.id == game.gameId }?.let {
                    WantedGameItem(userId, game.platform, game.order, it)
                }
            }
            Result.success(result)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * When deleteMissing is false, userId is not used and nothing is removed.
     */
    override suspend fun cacheWantedGames(wishlist: List<WantedGame>, deleteMissing: Boolean, userId: String) {
        val mapped = wishlist.map { it.toEntity() }
        if (deleteMissing)
            dao.insertAndDeleteMissing(mapped, userId)
        else
            dao.insert(mapped)
    }

    override suspend fun cachedWantedGames(userId: String): List<WantedGame> {
        return dao.wantedGames(userId).map { it.toWantedGame() }
    }

    /**
     * Does the same join as fetchWishlist, but reads from the cache and forwards cacheGames to
     * gameRepository.
     */
    override suspend fun cachedWishlist(userId: String, cacheGames: Boolean): List<WantedGameItem> {
        val wantedGames = dao.wantedGames(userId).map { it.toWantedGame() }
        val gameIds = wantedGames.map { it.gameId }.distinct()
        if (gameIds.isEmpty())
            return emptyList()
        val games = gameRepository.games(gameIds, cacheGames)

        return wantedGames.mapNotNull { wantedGame ->
            games.firstOrNull { it.id == wantedGame.gameId }?.let {
                WantedGameItem(userId, wantedGame.platform, wantedGame.order, it)
            }
        }
    }

    override fun wishlistLive(userId: String): LiveData<List<WantedGameItem>?> {
        return dao.wantedGamesLive(userId).map { entities -> entities.map { it.toWishlistItem() } }
    }

    /**
     * A null fetch leaves the cache untouched. An empty list still goes to insertAndDeleteMissing.
     */
    override suspend fun fetchAndCache(userId: String) {
        val result = fetchWantedGames(userId)
        result?.let { dao.insertAndDeleteMissing(result.map { it.toEntity() }, userId) }
    }

    override suspend fun addGames(games: List<Pair<Game, Platform>>, userId: String): Result<Any> {
        // The platform is sent as Platform.value, paired with each game's id.
        val reqGames = ReqWantedGames(userId, games.map { ReqWantedGame(it.first.id, it.second.value) })
        return try {
            val response = api.createWantedGames(reqGames)
            if (!response.isSuccessful)
                return Result.failure(Exception(""))

            // An empty or missing body counts as success, and nothing is cached.
            val addedGames = response.body() ?: emptyList()
            if (addedGames.isEmpty())
                return Result.success(true)

            val entities = addedGames.mapNotNull { it.toEntity() }
            if (entities.isEmpty())
                return Result.success(true)

            dao.insert(entities)

            // Add games to game cache
            val addedGameIds = entities.map { it.gameId }
            // Only the games the server reported as added are cached, matched by id against the
            // input pairs.
            val addedGameData = games.filter { addedGameIds.contains(it.first.id) }.map { it.first }
            if (addedGameData.isNotEmpty()) gameRepository.cacheGames(addedGameData)

            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeGame(gameId: String, userId: String): Result<Any> {
        return try {
            val response = api.removeWantedGame(ReqRemoveWantedGame(userId, gameId))
            if (!response.isSuccessful)
                return Result.failure(Exception(""))
            // The local row is deleted only after the server accepts the removal.
            dao.delete(gameId, userId)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeGames(gameIds: List<String>, userId: String) {
        // Removals run one after another and their results are discarded, so a failure for one id
        // does not stop the rest.
        gameIds.forEach { removeGame(it, userId) }
    }

    override suspend fun reorderGames(gameIdsInOrder: List<String>, userId: String): Result<Any> {
        // The new order is computed from the cached wishlist, not from the server.
        val wishlist = cachedWantedGames(userId)
        val result = UserWishlistHelper.reorderWishlist(wishlist, gameIdsInOrder)
        // An empty reordered wishlist returns success without contacting the server.
        if (result.wishlist.isEmpty())
            return Result.success("")

        return try {
            // The second value of each order pair is converted with toInt before it is sent.
            val orderDto = ReqReorderWishlist(userId, result.order.map { ReqReorderWishlistItem(it.first, it.second.toInt()) })
            val response = api.reorderWishlist(orderDto)
            if (!response.isSuccessful)
                return Result.failure(Exception(response.message()))
            // The reordered entries are written back only after the server accepts the new order.
            dao.insert(result.wishlist.map { it.toEntity() })
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
