/*
 * Keeps a user's favourite games in step between the remote user API and a local DAO cache, and
 * joins them with game details from GameRepository. Remote reads page through the API, and
 * fetchAndCache hands the full fetched set to the DAO's insertAndDeleteMissing. Add, remove and
 * reorder call the API first and write the cache only after a successful response, so a rejected
 * request leaves the cache as it was. Reads come fresh from the network, from the cache, or as
 * LiveData over the cache, and most methods report failures through Result.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toFavouriteGame
import com.fenlerel.areax_user_data.mapper.toFavouriteGameItem
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.util.favourites.UserFavouritesHelper
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqAddFavouriteGame
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqAddFavouriteGames
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqFavouriteGames
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqRemoveFavouriteGame
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqRemoveFavouriteGameData
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqReorderFavourites
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqReorderFavouritesItem
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.FavouriteGameDao
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository

internal class FavouritesRepositoryImpl(
    private val api: UserApi,
    private val dao: FavouriteGameDao,
    private val gameRepository: GameRepository
): FavouritesRepository {

    /**
     * On failure nothing is cached and the error is dropped. On success the whole list goes to
     * insertAndDeleteMissing, even when it is empty.
     */
    override suspend fun fetchAndCache(userId: String) {
        val result = fetchFavourites(userId)
        if (result.isSuccess)
            dao.insertAndDeleteMissing(result.getOrThrow().map { it.toEntity() }, userId)
    }

    /**
     * With pageSize 100, a user with 250 favourites causes requests for pages 0, 1 and 2, which
     * return 100, 100 and 50 items, and the page of 50 ends the loop. With exactly 200 favourites
     * a third request is made, and its empty page ends the loop. Any exception thrown inside the
     * loop, including one from the API call, becomes a failure.
     */
    override suspend fun fetchFavourites(userId: String): Result<List<FavouriteGame>> {
        try {
            val favourites: MutableList<FavouriteGame> = mutableListOf()
            val pageSize = 100
            var page = 0
            // Keep requesting pages until one comes back shorter than the page size
            while (true) {
                val response = api.favouriteGames(ReqFavouriteGames(userId, page, pageSize, null))
                // The body is mapped before the success check. Entries that map to null are
                // dropped, and a missing body counts as an empty page, which ends paging.
                val pageFavourites = response.body()?.mapNotNull { it.toFavouriteGame() } ?: emptyList()
                if (!response.isSuccessful)
                    // A failed page discards every page already collected.
                    return Result.failure(Exception())

                favourites.addAll(pageFavourites)
                if (pageFavourites.size < pageSize)
                    return Result.success(favourites)

                page++
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    override suspend fun fetchFavouriteItems(userId: String): Result<List<FavouriteGameItem>> {
        val favouritesResult = fetchFavourites(userId)
        if (favouritesResult.isFailure)
            return Result.failure(favouritesResult.exceptionOrNull()!!)

        val favourites = favouritesResult.getOrThrow()
        // distinct keeps one id per game even when a game is favourited on several platforms, so
        // each game is requested only once.
        val gameIds = favourites.map { it.gameId }.distinct()
        if (gameIds.isEmpty())
            return Result.success(emptyList())

        // Passes false where cachedFavourites passes its cacheGames flag.
        val gamesResponse = gameRepository.games(gameIds, false)
        // Each favourite keeps its own platform and order. A favourite is silently dropped if its
        // game is missing from the response or has a blank id, so the result can be shorter than
        // the favourites list.
        val items = favourites.mapNotNull { fave ->
            val game = gamesResponse.firstOrNull { it.id == fave.gameId } ?: return@mapNotNull null
            if (game.id.isBlank()) return@mapNotNull null
            FavouriteGameItem(
                userId = userId,
                platform = fave.platform,
                order = fave.order,
                game = game
            )
        }

        return Result.success(items)
    }

    /**
     * Does the same join as fetchFavouriteItems, but takes the favourites from the DAO and returns
     * a plain list instead of a Result.
     */
    override suspend fun cachedFavourites(userId: String, cacheGames: Boolean): List<FavouriteGameItem> {
        val favourites = dao.favouriteGames(userId).map { it.toFavouriteGame() }
        val gameIds = favourites.map { it.gameId }.distinct()
        if (gameIds.isEmpty())
            return emptyList()

        val gamesResponse = gameRepository.games(gameIds, cacheGames)
        return favourites.mapNotNull { fave ->
            val game = gamesResponse.firstOrNull { it.id == fave.gameId } ?: return@mapNotNull null
            if (game.id.isBlank()) return@mapNotNull null
            FavouriteGameItem(
                userId = userId,
                platform = fave.platform,
                order = fave.order,
                game = game
            )
        }
    }

    /**
     * Maps each emission of the DAO's LiveData straight to items through toFavouriteGameItem,
     * without calling gameRepository.
     */
    override fun favouritesLive(userId: String): LiveData<List<FavouriteGameItem>> =
        dao.favouriteGamesLive(userId).map {
            it.map { fav -> fav.toFavouriteGameItem() }
        }

    override suspend fun addFavouriteGames(
        userId: String,
        games: List<FavouriteGame>
    ): Result<Any> {
        return try {
            // Each platform is sent as its integer value.
            val newGames = games.map { ReqAddFavouriteGame(it.gameId, it.platform.value) }
            val response = api.addFavouriteGames(ReqAddFavouriteGames(userId = userId, games = newGames))
            if (!response.isSuccessful)
                return Result.failure(Exception(""))

            // Rows are written to the cache only after the server accepts the add.
            dao.insert(games.map { it.toEntity() })
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeGame(
        userId: String,
        gameId: String,
        platforms: List<Platform>
    ): Result<Any> {
        return try {
            val intPlatforms = platforms.map { it.value }
            val request = ReqRemoveFavouriteGame(
                userId = userId,
                data = ReqRemoveFavouriteGameData(gameId = gameId, platforms = intPlatforms)
            )
            val response = api.removeFavouriteGame(request)
            if (!response.isSuccessful)
                return Result.failure(Exception(""))

            // The local delete uses the same integer platform values that were sent to the server.
            dao.delete(gameId, userId, intPlatforms)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeGames(
        games: List<Pair<String, List<Platform>>>,
        userId: String
    ): Result<Any> {
        // Sends one request per game, in order, and stops at the first failure. Games removed
        // before that point stay removed, both remotely and in the cache.
        games.forEach {
            val result = removeGame(userId, it.first, it.second)
            if (result.isFailure)
                return Result.failure(result.exceptionOrNull()!!)
        }
        return Result.success("")
    }

    override suspend fun reorderGames(
        gameIdsInOrder: List<String>,
        userId: String,
        platform: Platform
    ): Result<Any> {
        // Reads only the cached favourites for this platform, so the reorder depends on the cache
        // already being filled, for example by fetchAndCache.
        val favourites = dao.favouriteGamesForPlatform(userId, platform.value).map { it.toFavouriteGame() }
        val reorderResult = UserFavouritesHelper.reorderFavourites(favourites, gameIdsInOrder)
        // An empty reordered list means there is nothing to send, and this counts as success.
        if (reorderResult.favourites.isEmpty())
            return Result.success("")

        return try {
            // Each request item pairs a game id with its new position, taken from the helper's
            // order list.
            val req = ReqReorderFavourites(
                userId = userId,
                games = reorderResult.order.map { ReqReorderFavouritesItem(id = it.first, position = it.second)}
            )
            val response = api.reorderFavourites(req)
            if (!response.isSuccessful)
                // Unlike add and remove, this failure carries the HTTP response message.
                return Result.failure(Exception(response.message()))

            // The reordered favourites are written back to the cache only after the server accepts
            // the new order.
            dao.insert(reorderResult.favourites.map { it.toEntity() })
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
