/*
 * Keeps a user's completed games in sync between the remote UserApi and the local
 * CompletedGameDao, and joins entries with game details from GameRepository. fetchCompletedGames
 * pages through the API; fetchAndCache and the add and remove paths write into the DAO, while the
 * cached and live queries read back from it. Adds go through UserCompletedGamesHelper, and
 * actionCompletedGamesResult applies its result by creating or updating entries through
 * createGames and deleting the rest remotely and then locally. Most methods return network errors
 * as Result.failure instead of throwing them.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toCompletedGame
import com.fenlerel.areax_user_data.mapper.toCompletedGameItem
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGamesHelper
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGamesResult
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqAddCompletedGame
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqAddCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqDeleteCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqDeleteCompletedGamesGame
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.CompletedGameDao
import com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository

class CompletedGameRepositoryImpl(
    private val api: UserApi,
    private val dao: CompletedGameDao,
    private val gameRepository: GameRepository
): CompletedGamesRepository {
    /**
     * On failure nothing is written, so the cache keeps its earlier rows. On success
     * insertAndDeleteMissing receives the user's full list across all platforms.
     */
    override suspend fun fetchAndCache(userId: String) {
        val networkResult = fetchCompletedGames(userId = userId)
        if (networkResult.isSuccess) {
            dao.insertAndDeleteMissing(
                games = networkResult.getOrThrow().map {
                    it.toEntity()
                },
                userId = userId
            )
        }
    }

    /**
     * Requests pages of 100 from page 0 until a page returns fewer than 100 entries. For example,
     * 250 entries take pages 0, 1 and 2 with sizes 100, 100 and 50. With exactly 200, a third
     * request returns 0 entries and ends the loop. Exceptions from the API call are caught and
     * returned as failure.
     */
    override suspend fun fetchCompletedGames(userId: String): Result<List<CompletedGame>> {
        val completedGames = mutableListOf<CompletedGame>()
        val pageSize = 100
        var page = 0

        return try {
            do {
                val response = api.completedGames(
                    req = ReqCompletedGames(
                        userId = userId,
                        page = page,
                        pageSize = pageSize,
                        platform = null
                    )
                )
                // Entries whose DTO does not map to a CompletedGame are dropped. They still count
                // toward the page size check.
                val newGames = response.body()?.mapNotNull { dto ->
                    dto.toCompletedGame()
                }

                // A null body counts as size 0, which ends the loop after this page.
                if (response.isSuccessful) {
                    completedGames.addAll(newGames.orEmpty())
                    page++

                    if ((response.body()?.size ?: 0) < pageSize) break
                } else {
                    // Any unsuccessful page discards everything collected so far. The failure
                    // carries a bare Exception with no response detail.
                    return Result.failure(Exception())
                }
            } while (true)

            Result.success(completedGames)

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Always fetches every platform from the network and filters locally. It neither reads nor
     * writes the DAO.
     */
    override suspend fun fetchCompletedGameItems(
        userId: String,
        platform: Platform
    ): Result<List<CompletedGameItem>> {
        val networkResult = fetchCompletedGames(userId)
        networkResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        val completedGames = networkResult
            .getOrThrow()
            .filter {
                it.platform == platform
            }

        // Repeated entries for the same game are collapsed so that each game id is requested only
        // once.
        val gameIds = completedGames.map {
            it.gameId
        }.distinct()

        // Returning early skips a call to gameRepository with an empty id list.
        if (gameIds.isEmpty()) {
            return Result.success(emptyList())
        }

        // cache = false is passed, so this lookup does not ask GameRepository to cache the fetched
        // games.
        val games = gameRepository.games(
            ids = gameIds,
            cache = false
        )
        return Result.success(
            completedGames.mapNotNull { completedGame ->
                val game = games.firstOrNull { it.id == completedGame.gameId }
                // An entry whose game is missing from the lookup result is dropped through
                // return@mapNotNull null. The lookup is a linear search of games for each entry.
                CompletedGameItem(
                    userId = userId,
                    platform = completedGame.platform,
                    id = completedGame.id,
                    completedAt = completedGame.completedAt,
                    duration = completedGame.duration,
                    game = game ?: return@mapNotNull null
                )
            }
        )
    }

    /**
     * Platform.ALL reads every row for the user; any other platform filters by platform.value in
     * the DAO. cacheGames is passed through to gameRepository.games.
     */
    override suspend fun cachedCompletedGames(
        userId: String,
        platform: Platform,
        cacheGames: Boolean
    ): List<CompletedGameItem> {
        val entities = if (platform == Platform.ALL) {
            dao.completedGames(userId = userId)
        } else {
            dao.completedGames(
                userId = userId,
                platform = platform.value
            )
        }
        val completedGames = entities.map { it.toCompletedGame() }

        val gameIds = completedGames.map {
            it.gameId
        }.distinct()

        if (gameIds.isEmpty()) {
            return emptyList()
        }

        val games = gameRepository.games(
            ids = gameIds,
            cache = cacheGames
        )

        return completedGames.mapNotNull { completedGame ->
            val game = games.firstOrNull { it.id == completedGame.gameId }
            CompletedGameItem(
                userId = userId,
                platform = completedGame.platform,
                id = completedGame.id,
                completedAt = completedGame.completedAt,
                duration = completedGame.duration,
                game = game ?: return@mapNotNull null
            )
        }
    }

    /**
     * Maps DAO rows straight to items through toCompletedGameItem without calling GameRepository.
     * A new list is emitted whenever the DAO LiveData changes.
     */
    override fun completedGamesLive(userId: String): LiveData<List<CompletedGameItem>> {
        return dao.completedGamesLive(userId).map { entities ->
            entities.map { it.toCompletedGameItem() }
        }
    }

    override fun completedGamesLive(
        userId: String,
        platform: Platform
    ): LiveData<List<CompletedGameItem>> {
        return dao.completedGamesLive(userId, platform.value).map { entities ->
            entities.map { it.toCompletedGameItem() }
        }
    }

    /**
     * The cached rows for all platforms are the collection the helper compares against, so the
     * outcome depends on how current the cache is. The games are cached before the helper runs,
     * and distinctBy caches each game id once.
     */
    override suspend fun addGamesToCompleted(
        userId: String,
        games: List<Pair<Game, List<UserCompletedGameData>>>
    ): Result<Boolean> {
        val cachedCompletedGames = dao.completedGames(userId).map {
            it.toCompletedGame()
        }
        gameRepository.cacheGames(games.map { it.first }.distinctBy { it.id })
        val result = UserCompletedGamesHelper.addGames(
            games = games,
            collection = cachedCompletedGames,
            userId = userId
        )
        return actionCompletedGamesResult(result, userId = userId)
    }

    /**
     * An empty map returns before any DAO read. The Result from actionCompletedGamesResult is not
     * passed back to the caller.
     */
    override suspend fun addGameIdsToCompletedGames(
        userId: String,
        games: Map<Platform, List<String>>
    ) {
        if (games.isEmpty()) return

        val cachedCompletedGames = dao.completedGames(userId).map {
            it.toCompletedGame()
        }
        val result = UserCompletedGamesHelper.addGames(
            games = games,
            collection = cachedCompletedGames,
            userId = userId
        )
        actionCompletedGamesResult(result, userId)
    }

    /**
     * Saves run first, then deletions. A failed save only sets error, so deletions still run,
     * while a failed delete returns at once. The method ends in failure if any save failed, even
     * when all deletions succeeded.
     */
    private suspend fun actionCompletedGamesResult(
        result: UserCompletedGamesResult,
        userId: String
    ): Result<Boolean> {
        var error = false
        //save games
        if (result.gamesToSave.isNotEmpty()) {
            // A blank id marks an entry with no server id. Such entries go to createGames with
            // forceUpdate false, and entries with an id go with forceUpdate true.
            val newGames = result.gamesToSave.filter { it.id.isBlank() }
            val existingGames = result.gamesToSave.filter { !it.id.isBlank() }

            if (newGames.isNotEmpty()) {
                val newCreateGames = createGames(
                    games = newGames,
                    forceUpdate = false,
                    userId = userId
                )
                if (newCreateGames.isFailure) {
                    error = true
                }
            }
            if (existingGames.isNotEmpty()) {
                val createExistingGames = createGames(
                    games = existingGames,
                    forceUpdate = true,
                    userId = userId
                )
                if (createExistingGames.isFailure) {
                    error = true
                }
            }
        }
        //delete games
        if (result.gamesToDelete.isNotEmpty()) {
            // Each pair holds a gameId and its platforms, which become one request entry per game.
            val reqGames = result.gamesToDelete.map { entry ->
                ReqDeleteCompletedGamesGame(
                    gameId = entry.first,
                    platforms = entry.second.map {
                        it.value
                    }
                )
            }
            // An exception here returns immediately, so the error flag from the save step is never
            // checked.
            val networkResult = try {
                api.deleteCompletedGames(
                    req = ReqDeleteCompletedGames(
                        userId = userId,
                        games = reqGames
                    )
                )
            } catch (e: Exception) {
                return Result.failure(e)
            }

            try {
                if (networkResult.isSuccessful) {
                    // One entity is built per game and platform pair. For example, a game on two
                    // platforms gives two entities passed to dao.delete.
                    val entities = mutableListOf<CompletedGameDataEntity>()

                    result.gamesToDelete.forEach { pair ->
                        pair.second.forEach {
                            val entity = CompletedGameDataEntity(
                                gameId = pair.first,
                                userId = userId,
                                platform = it.value,
                                id = "",
                                completedAt = null,
                                duration = 0
                            )
                            entities.add(entity)
                        }
                    }
                    // Local rows are removed only after the API reports success.
                    dao.delete(entities)
                } else {
                    return Result.failure(Exception())
                }
            } catch (e: Exception) {
                return Result.failure(e)
            }
        }
        if (error) {
            return Result.failure(Exception())
        }
        return Result.success(true)
    }

    /**
     * Blank ids are sent as null, duration is always sent as null, and requests go out in chunks
     * of 500. A chunk uses the bulk endpoint only when it has more than one item and forceUpdate
     * is false. For example, 1200 new games give chunks of 500, 500 and 200, all sent in bulk; one
     * new game, or any forced update, uses addCompletedGames.
     */
    private suspend fun createGames(
        games: List<CompletedGame>,
        forceUpdate: Boolean,
        userId: String
    ): Result<Any> {
        try {
            val reqGames = games.map {
                ReqAddCompletedGame(
                    gameId = it.gameId,
                    platform = it.platform.value,
                    completedAt = it.completedAt,
                    duration = null,
                    id = if (it.id.isBlank()) null else it.id
                )
            }.chunked(500)
            // Server responses from all chunks are collected here and inserted locally only after
            // every chunk succeeds. If one chunk fails, nothing is inserted into the DAO, although
            // earlier chunks were already sent to the server.
            val newCompletedGames = mutableListOf<CompletedGame>()
            reqGames.forEach { chunk ->
                val networkResult = if (chunk.size > 1 && !forceUpdate) {
                    api.bulkAddCompletedGames(
                        req = ReqAddCompletedGames(
                            userId = userId,
                            games = chunk
                        )
                    )
                } else {
                    api.addCompletedGames(
                        req = ReqAddCompletedGames(
                            userId = userId,
                            games = chunk
                        )
                    )
                }
                if (networkResult.isSuccessful) {
                    val newGames = networkResult.body()?.mapNotNull {
                        it.toCompletedGame()
                    }.orEmpty()

                    newCompletedGames.addAll(newGames)
                } else {
                    return Result.failure(Exception())
                }
            }

            dao.insert(newCompletedGames.map { it.toEntity() })
            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * For Platform.ALL the platforms are read from the DAO for this game. If none are cached, the
     * method returns success without any network call.
     */
    override suspend fun removeGame(
        gameId: String,
        userId: String,
        platform: Platform
    ): Result<Any> {
        val platforms = if (platform == Platform.ALL) {
            dao.completedPlatforms(userId = userId, gameId = gameId)
        } else {
            listOf(platform.value)
        }

        if (platforms.isEmpty()) {
            return Result.success("")
        }

        try {
            val networkResult = api.deleteCompletedGames(
                req = ReqDeleteCompletedGames(
                    userId = userId,
                    games = listOf(
                        ReqDeleteCompletedGamesGame(
                            gameId = gameId,
                            platforms = platforms
                        )
                    )
                )
            )

            if (networkResult.isSuccessful) {
                // ALL removes every local row for the game; otherwise only the row for the
                // requested platform is removed.
                if (platform == Platform.ALL) {
                    dao.deleteGames(
                        userId = userId,
                        gameId = gameId
                    )
                } else {
                    dao.deleteGame(
                        userId = userId,
                        gameId = gameId,
                        platform = platform.value
                    )
                }
            } else {
                return Result.failure(Exception(""))
            }
            return Result.success("")

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Platform strings are mapped through Platform.platform, and NONE values are dropped. The body
     * is mapped before the success check but is used only on success, and a null body then gives
     * an empty list.
     */
    override suspend fun completedGamesPlatforms(
        userId: String
    ): Result<List<Platform>> {
        return try {
            val networkResult = api.completedGamesPlatforms(
                userId = userId
            )

            val platforms = networkResult.body()?.map {
                Platform.platform(it.platform)
            }?.filter {
                it != Platform.NONE
            }

            if (networkResult.isSuccessful) {
                Result.success(platforms.orEmpty())
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
