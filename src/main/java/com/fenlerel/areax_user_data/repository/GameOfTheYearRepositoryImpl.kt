/*
 * Keeps a user's game-of-the-year picks in step between the remote user API and the local DAO
 * cache, and pairs each pick with its game from GameRepository. Remote reads all go through
 * fetchGameOfTheYears, whose list either replaces the cached rows (fetchAndCache) or is joined
 * with games (fetchGameOfTheYearItems). Writes send the API request first and touch the DAO only
 * after a successful response. Every suspend method reports HTTP and thrown errors as
 * Result.failure instead of rethrowing, except fetchAndCache, which drops them silently.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toGameOfTheYear
import com.fenlerel.areax_user_data.mapper.toGameOfTheYearItem
import com.fenlerel.areax_user_data.mapper.toGameOfYear
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.core_networking.dto.request.areax.user.goty.ReqCreateGameOfTheYear
import com.fenlerel.core_networking.dto.request.areax.user.goty.ReqCreateGameOfTheYearItem
import com.fenlerel.core_networking.dto.request.areax.user.goty.ReqDeleteGameOfTheYear
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class GameOfTheYearRepositoryImpl(
    private val api: UserApi,
    private val dao: GameOfTheYearDao,
    private val gameRepository: GameRepository,
) : GameOfTheYearRepository {
    override suspend fun fetchAndCache(userId: String) {
        // The cache is written only on success; on failure it stays as it was and the caller gets
        // no signal.
        fetchGameOfTheYears(userId).onSuccess { goty ->
            dao.insertAndDeleteMissing(
                games = goty.map { it.toEntity() },
                userId = userId,
            )
        }
    }

    override suspend fun fetchGameOfTheYears(userId: String): Result<List<GameOfTheYear>> = try {
        val result = api.gameOfTheYear(userId)
        // A non-2xx response becomes a failure with a bare Exception carrying no message. A null
        // body becomes an empty list, and entries whose conversion returns null are dropped.
        if (result.isSuccessful) {
            Result.success(
                result.body()
                    ?.mapNotNull { it.toGameOfTheYear() }
                    .orEmpty()
            )
        } else {
            Result.failure(Exception())
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun fetchGameOfTheYearItems(userId: String): Result<List<GameOfTheYearItem>> =
        fetchGameOfTheYears(userId)
            .map { gotys ->
                val gameIds = gotys.map { it.gameId }.distinct()
                // With no picks, the game lookup is skipped entirely.
                val games = if (gameIds.isEmpty()) {
                    emptyList()
                } else {
                    gameRepository.games(
                        ids = gameIds,
                        cache = false
                    )
                }
                // Any pick whose game id is missing from the returned games is dropped from the
                // result rather than failing the call.
                gotys.mapNotNull { item ->
                    games.firstOrNull { it.id == item.gameId }
                        ?.let{ game ->
                            GameOfTheYearItem(
                                year = item.year,
                                runnerUp = item.runnerUp,
                                userId = userId,
                                game = game,
                            )
                        }
                }
            }

    override suspend fun cachedGameOfTheYears(
        userId: String,
        cacheGames: Boolean,
    ): List<GameOfTheYearItem> {
        val gotys = dao.gameOfYears(userId)
            .map { it.toGameOfYear() }
        val gameIds = gotys.map { it.gameId }.distinct()
        // An empty cache returns early without calling GameRepository. Otherwise cacheGames is
        // passed through as the lookup's cache flag.
        return if (gameIds.isEmpty()) {
            emptyList()
        } else {
            val games = gameRepository.games(
                ids = gameIds,
                cache = cacheGames
            )
            gotys.mapNotNull { item ->
                games.firstOrNull { it.id == item.gameId }
                    ?.let{ game ->
                        GameOfTheYearItem(
                            year = item.year,
                            runnerUp = item.runnerUp,
                            userId = userId,
                            game = game,
                        )
                    }
            }
        }
    }

    /**
     * Unlike cachedGameOfTheYears, rows map straight to items through toGameOfTheYearItem, with no
     * GameRepository lookup.
     */
    override fun gameOfTheYearsLive(
        userId: String
    ): LiveData<List<GameOfTheYearItem>> = dao.gameOfYearsLive(userId).map{ list ->
        list.map { it.toGameOfTheYearItem() }
    }

    override suspend fun createGameOfTheYears(
        gotys: List<GameOfTheYear>,
        fullList: List<GameOfTheYear>,
        userId: String,
        games: List<Game>,
    ): Result<Any> {
        // An empty gotys list succeeds without any request, and fullList is not written to the DAO
        // in that case.
        if (gotys.isEmpty()) return Result.success("")

        // Only gotys is sent to the API, but after success the cache is rebuilt from fullList.
        val items = gotys.map { item ->
            ReqCreateGameOfTheYearItem(
                gameId = item.gameId,
                year = item.year,
                runnerUp = item.runnerUp,
            )
        }
        val body = ReqCreateGameOfTheYear(
            userId = userId,
            games = items,
        )

        return try {
            val result = api.addGameOfTheYears(body)
            if (result.isSuccessful) {
                // fullList replaces the user's cached rows, then the given games are cached so
                // later cached reads can resolve them.
                dao.insertAndDeleteMissing(
                    games = fullList.map { it.toEntity() },
                    userId = userId,
                )
                gameRepository.cacheGames(games)
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteGameOfTheYears(
        gotys: List<GameOfTheYear>,
        userId: String,
    ): Result<Any> {
        if (gotys.isEmpty()) return Result.success("")

        return try {
            // Sends one request per pick, in order. If a request fails, the function returns at
            // once: earlier picks stay deleted both remotely and in the DAO. With three picks and
            // a failing second, only the first is removed, and the third is never sent.
            gotys.forEach { goty ->
                val body = ReqDeleteGameOfTheYear(
                    userId = userId,
                    year = goty.year,
                    gameId = goty.gameId,
                    runnerUp = goty.runnerUp,
                )

                val result = api.deleteGameOfTheYear(body)

                if (result.isSuccessful) {
                    dao.delete(goty.toEntity())
                } else {
                    return Result.failure(Exception())
                }
            }

            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
