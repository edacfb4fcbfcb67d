/*
 * Keeps a user's game backlog in step between the remote UserApi and the local BacklogGameDao, and
 * joins backlog rows with full Game records from GameRepository. Reads either page through the
 * server or read the local table, with backlogLive mapping DAO LiveData directly. Writes go to the
 * server first, and the local table changes only after a successful response. Adds and reorders
 * are computed by UserBacklogHelper from the currently cached rows, and both add paths that take
 * games end in the list-based addGames through actionResult.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toBacklogGame
import com.fenlerel.areax_user_data.mapper.toBacklogGameItem
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.util.backlog.UserBacklogHelper
import com.fenlerel.areax_user_domain.util.backlog.UserBacklogResult
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqAddBacklogGames
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqRemoveBacklogGame
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqReorderBacklog
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqReorderBacklogItem
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqFavouriteGames
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.BacklogGameDao
import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository

class BacklogRepositoryImpl(
    private val api: UserApi,
    private val dao: BacklogGameDao,
    private val gameRepository: GameRepository
) : BacklogRepository {

    /**
     * Replaces the cached backlog for userId with the full server list. On failure the cache is
     * left as it was, and the error is dropped instead of being reported to the caller.
     */
    override suspend fun fetchAndCache(userId: String) {
        val result = fetchBacklog(userId)
        result.onSuccess {
            dao.insertAndDeleteMissing(it.map { item -> item.toEntity() }, userId)
        }
    }

    /**
     * Pages through the server backlog 100 entries at a time and returns one combined list. An
     * exception on any page discards the pages already gathered and returns that exception as the
     * failure.
     */
    override suspend fun fetchBacklog(userId: String): Result<List<BacklogGame>> {
        val allBacklog = arrayListOf<BacklogGame>()
        var pageNumber = 0
        val pageSize = 100

        try {
            var response = api.backlogGames(ReqFavouriteGames(userId, pageNumber, pageSize, null))

            // Keep requesting pages until one comes back shorter than the page size
            while (true) {
                val body = response.body() ?: arrayListOf()
                val items = body.mapNotNull { it.toBacklogGame() }
                // The body is mapped before the status is checked. On an unsuccessful response
                // those items are discarded and a failure with no message is returned, even if
                // earlier pages succeeded.
                if (!response.isSuccessful) {
                    return Result.failure(Exception())
                }
                allBacklog.addAll(items)
                // The count is taken before mapNotNull, so entries that fail to map do not shorten
                // the page. With 250 items this requests pages 0, 1 and 2 (100, 100, 50).
                // With exactly 200, a fourth request returning 0 items ends the loop.
                if (body.size < pageSize) {
                    break
                }

                pageNumber += 1
                response = api.backlogGames(ReqFavouriteGames(userId, pageNumber, pageSize, null))
            }

            return Result.success(allBacklog)

        } catch(e: Exception) {
            return Result.failure(e)
        }
    }

    override suspend fun fetchBacklogItems(userId: String): Result<List<BacklogGameItem>> {
        // The return inside onFailure leaves fetchBacklogItems with the fetch error, so getOrThrow
        // only runs on success and never throws here.
        val backlogGames = fetchBacklog(userId).onFailure {
            return Result.failure(it)
        }.getOrThrow()

        val gameIds = backlogGames.map { it.gameId }.distinct()
        if (gameIds.isEmpty()) {
            return Result.success(arrayListOf())
        }

        // Passes false where cachedBacklog passes its cacheGames flag.
        val games = gameRepository.games(gameIds, false)
        val items = arrayListOf<BacklogGameItem>()

        // Backlog entries whose gameId matches no returned Game are dropped, so the result can be
        // shorter than the backlog. The output keeps the backlog's order. Each lookup scans the
        // games list, so 100 entries against 100 games take up to 10,000 comparisons.
        backlogGames.forEach { backlogGame ->
            games.firstOrNull { it.id == backlogGame.gameId }?.let {
                items.add(
                    BacklogGameItem(
                        backlogGame.id,
                        backlogGame.platforms,
                        backlogGame.position,
                        backlogGame.userId,
                        it
                    )
                )
            }
        }

        return Result.success(items)
    }

    /**
     * Does the same join as fetchBacklogItems, but it starts from cached rows and makes no backlog
     * request.
     */
    override suspend fun cachedBacklog(userId: String, cacheGames: Boolean): List<BacklogGameItem> {
        val backlogGames = dao.backlogGames(userId).map { it.toBacklogGame() }
        val gameIds = backlogGames.map { it.gameId }.distinct()

        if (gameIds.isEmpty()) {
            return arrayListOf()
        }

        val games = gameRepository.games(gameIds, cacheGames)
        val items = arrayListOf<BacklogGameItem>()

        backlogGames.forEach { backlogGame ->
            games.firstOrNull { it.id == backlogGame.gameId }?.let {
                items.add(
                    BacklogGameItem(
                        backlogGame.id,
                        backlogGame.platforms,
                        backlogGame.position,
                        backlogGame.userId,
                        it
                    )
                )
            }
        }

        return items
    }

    override fun backlogLive(userId: String): LiveData<List<BacklogGameItem>> {
        // Builds items from the entities alone through toBacklogGameItem and does not consult
        // GameRepository.
        return dao.backlogGamesLive(userId).map { it.map { data -> data.toBacklogGameItem() } }
    }

    /**
     * Sends each entry as its gameId plus its platforms joined by csv(). An empty backlogGames
     * list still sends the request, but the check below skips both local writes.
     */
    override suspend fun addGames(backlogGames: List<BacklogGame>, userId: String, games: List<Game>): Result<Any> {
        try {
            val mappings = backlogGames.map {
                mapOf(
                    "gameId" to it.gameId,
                    "platforms" to it.platforms.csv()
                )
            }

            val response = api.addBacklogGames(ReqAddBacklogGames(userId, mappings))
            if (response.isSuccessful) {
                val entities = backlogGames.map { it.toEntity() }
                if (entities.isNotEmpty()) {
                    dao.insert(entities)
                    gameRepository.cacheGames(games)
                }
                return Result.success("")
            }

            // A non-success status gives a failure with an empty message, and nothing is written
            // locally.
            return Result.failure(Exception(""))
        } catch(e: Exception) {
            return Result.failure(e)
        }
    }

    override suspend fun addGames(games: List<Pair<Game, List<Platform>>>, userId: String): Result<Any> {
        val backlogGames = dao.backlogGames(userId).map { it.toBacklogGame() }
        // The helper compares the requested games with the cached backlog to decide which entries
        // need saving.
        val result = UserBacklogHelper.addGamesToBacklog(games, backlogGames, userId)

        return actionResult(result, userId)
    }

    override suspend fun addGameIdsToBacklog(userId: String, games: Map<Platform, List<String>>) {
        val backlogGames = dao.backlogGames(userId).map { it.toBacklogGame() }
        val result = UserBacklogHelper.addGameIds(games, backlogGames, userId)

        // The Result from actionResult is discarded, so callers of addGameIdsToBacklog cannot see
        // a failed save.
        actionResult(result, userId)
    }

    private suspend fun actionResult(result: UserBacklogResult, userId: String): Result<Any> {
        // When the helper finds nothing to save, this reports success without making a network
        // call.
        if (result.gamesToSave.isEmpty()) {
            return Result.success("")
        }

        return addGames(result.gamesToSave, userId, result.games)
    }

    override suspend fun removeGame(gameId: String, userId: String): Result<Any> {
        try {
            val response = api.removeBacklogGame(ReqRemoveBacklogGame(userId, gameId))
            if (!response.isSuccessful) {
                return Result.failure(Exception(""))
            }

            // The local row is deleted only after the server confirms the removal, so a failed
            // request leaves the cache unchanged.
            dao.delete(gameId, userId)
            return Result.success("")
        } catch(e: Exception) {
            return Result.failure(e)
        }
    }

    override suspend fun removeGames(gameIds: List<String>, userId: String): Result<Any> {
        // Removes the games one request at a time and stops at the first failure. For ids a, b and
        // c with b failing, a stays removed, and c is never attempted.
        gameIds.forEach {
            removeGame(it, userId).onFailure {
                return Result.failure(it)
            }
        }

        return Result.success("")
    }

    override suspend fun reorderGames(gameIdsInOrder: List<String>, userId: String): Result<Any> {
        val backlogGames = dao.backlogGames(userId).map { it.toBacklogGame() }

        // The helper returns the reordered backlog plus order pairs, and each pair is sent as a
        // ReqReorderBacklogItem.
        val result = UserBacklogHelper.reorderBacklog(backlogGames, gameIdsInOrder)

        // An empty reordered backlog means there is nothing to send, so this returns success
        // without a request.
        if (result.backlog.isEmpty()) {
            return Result.success("")
        }

        try {
            val response = api.reorderBacklog(ReqReorderBacklog(
                userId,
                result.order.map { ReqReorderBacklogItem(it.first, it.second) }
            ))

            if (!response.isSuccessful) {
                // Unlike the other failures here, this one carries the HTTP response message.
                return Result.failure(Exception(response.message()))
            }

            // The reordered rows are written back to the cache only after the server accepts the
            // new order.
            dao.insert(
                result.backlog.map { it.toEntity() }
            )

        } catch (e: Exception) {
            return Result.failure(e)
        }

        return Result.success("")
    }
}
