/*
 * Keeps a user's game collection in step between the remote UserApi and the local
 * CollectedGameDao, and joins collection entries with game details from GameRepository. Reads come
 * either from the network as a paged fetch or from the local cache. Writes go to the server first,
 * and local rows change only after a successful response. The add methods build a
 * UserCollectionResult against the cached collection, and actionCollectionResult then carries out
 * its creates, updates and deletes.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toCollectedGame
import com.fenlerel.areax_user_data.mapper.toCollectedGameItem
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.areax_user_domain.util.collection.UserCollectionHelper
import com.fenlerel.areax_user_domain.util.collection.UserCollectionResult
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqAddCollectedGame
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqAddCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqDeleteCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqDeleteCollectedGamesGame
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.CollectedGameDao
import com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository

class CollectionRepositoryImpl(
    private val api: UserApi,
    private val dao: CollectedGameDao,
    private val gameRepository: GameRepository
): CollectionRepository {

    /**
     * A failed fetch leaves the cache untouched. A successful fetch, even an empty one, is passed
     * whole to insertAndDeleteMissing for this user.
     */
    override suspend fun fetchAndCache(userId: String) {
        fetchCollection(userId = userId)
            .getOrNull()
            ?.let { games -> dao.insertAndDeleteMissing(games.map { it.toEntity() }, userId) }
    }

    override suspend fun fetchCollection(
        userId: String
    ): Result<List<CollectedGame>> {
        return try {
            var page = 0
            val pageSize = 100
            val collection = mutableListOf<CollectedGame>()

            // Requests pages of 100 until a page comes back shorter. For 250 entries the pages
            // hold 100, 100 and 50, and the loop stops after page 2. For exactly 200 entries a
            // third request returns 0 and ends the loop. The raw body size is tested, so entries
            // dropped by mapNotNull do not end paging early.
            do {
                val response = api.collectedGames(
                    ReqCollectedGames(userId, page, pageSize, null)
                )

                val body = response.body()
                val collectedGames = body
                    ?.mapNotNull { it.toCollectedGame() }
                    ?: emptyList()

                // A failed page throws away every page gathered so far, so callers get either the
                // whole collection or a failure.
                if (!response.isSuccessful) return Result.failure(Exception())
                collection.addAll(collectedGames)
                page++
            } while ((body?.size ?: 0) >= pageSize)

            Result.success(collection)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    override suspend fun fetchCollectionItems(
        userId: String,
        platform: Platform
    ): Result<List<CollectedGameItem>> {
        // Result.map is inline, so the return below exits fetchCollectionItems itself with an
        // empty success when no entry matches the platform. This also skips the game lookup.
        return fetchCollection(userId).map { collection ->
            val platformCollection = collection.filter { it.platform == platform }
            val gameIds = platformCollection.map { it.gameId }.distinct()
            if (gameIds.isEmpty()) return Result.success(emptyList())

            // Game details are fetched once for all distinct ids. Entries whose game is missing
            // from the returned list are dropped, not reported. The firstOrNull search scans the
            // list once per entry.
            val games = gameRepository.games(gameIds, false)
            platformCollection.mapNotNull { item ->
                val game = games.firstOrNull { it.id == item.gameId } ?: return@mapNotNull null
                CollectedGameItem(
                    userId = userId,
                    platform = item.platform,
                    id = item.id,
                    collectedAt = item.collectedAt,
                    game = game
                )
            }
        }
    }

    /**
     * Platform.ALL reads every cached row for the user. Any other platform filters by its value.
     * cacheGames is passed straight to gameRepository.games, and entries without a found game are
     * dropped.
     */
    override suspend fun cachedCollection(userId: String, platform: Platform, cacheGames: Boolean): List<CollectedGameItem> {
        val games = if (platform == Platform.ALL) dao.collectedGames(userId)
        else dao.collectedGames(userId, platform.value)

        val platformCollection = games.map { it.toCollectedGame() }
        val gameIds = platformCollection.map { it.gameId }.distinct()
        if (gameIds.isEmpty()) return emptyList()

        val foundGames = gameRepository.games(gameIds, cacheGames)
        return platformCollection.mapNotNull { item ->
            val game = foundGames.firstOrNull { it.id == item.gameId } ?: return@mapNotNull null
            CollectedGameItem(
                userId = userId,
                platform = item.platform,
                id = item.id,
                collectedAt = item.collectedAt,
                game = game
            )
        }
    }

    /**
     * Each DAO emission is mapped by the entity's own toCollectedGameItem, without any
     * GameRepository lookup. The platform overload below filters in the DAO by platform.value.
     */
    override fun collectionLive(userId: String): LiveData<List<CollectedGameItem>> {
        return dao.collectedGamesLive(userId).map { coll -> coll.map{ it.toCollectedGameItem() } }
    }

    override fun collectionLive(userId: String, platform: Platform): LiveData<List<CollectedGameItem>> {
        return dao.collectedGamesLive(userId, platform.value)
            .map { coll -> coll.map{ it.toCollectedGameItem() } }
    }

    /**
     * The diff is computed against the cached collection, not the server, so the result depends on
     * how fresh the cache is. Game details are cached first, with duplicates removed by id.
     */
    override suspend fun addGamesToCollection(
        userId: String,
        games: List<Pair<Game, List<UserCollectedGameData>>>
    ): Result<Boolean> {
        val currentCollection = dao
            .collectedGames(userId)
            .map { it.toCollectedGame() }

        gameRepository.cacheGames(games.map { it.first }.distinctBy { it.id })
        return UserCollectionHelper
            .addGames(games, currentCollection, userId)
            .actionCollectionResult(userId)
    }

    /**
     * An empty map returns before any DAO read. The Result from actionCollectionResult is
     * discarded, so failures here are silent.
     */
    override suspend fun addGameIdsToCollection(
        userId: String,
        games: Map<Platform, List<String>>
    ) {
        if (games.isEmpty()) return
        val currentCollection = dao
            .collectedGames(userId)
            .map { it.toCollectedGame() }

        UserCollectionHelper
            .addGames(games, currentCollection, userId)
            .actionCollectionResult(userId)
    }

    /**
     * Entries with a blank id are sent as creates and the rest as forced updates. Deletes still
     * run after a failed save, and the final Result fails if any step failed.
     */
    private suspend fun UserCollectionResult.actionCollectionResult(
        userId: String
    ): Result<Boolean> {
        var errors = false

        if (gamesToSave.isNotEmpty()) {
            val newGames = gamesToSave.filter { it.id.isBlank() }
            val gamesToUpdate = gamesToSave.filterNot { it.id.isBlank() }

            //Create games
            if (newGames.isNotEmpty()) {
                val result = createGames(
                    games = newGames,
                    forceUpdate = false,
                    userId = userId
                )
                if (result.isFailure) errors = true
            }

            //Update existing games
            if (gamesToUpdate.isNotEmpty()) {
                val result = createGames(
                    games = gamesToUpdate,
                    forceUpdate = true,
                    userId = userId
                )
                if (result.isFailure) errors = true
            }
        }

        //Delete games
        if (gamesToDelete.isEmpty()) return if (errors) return Result.failure(Exception()) else Result.success(true)
        // gamesToDelete being empty has already returned above, so this block always has something
        // to delete.
        return try {
            // Builds one local entity per (gameId, platform) pair, so a game listed under two
            // platforms gives two entities. The remaining fields are left as an empty string and
            // null.
            val entities = gamesToDelete.flatMap { (gameId, platforms) ->
                platforms.map {
                    CollectedGameDataEntity(gameId, userId, it.value, "", null)
                }
            }

            val  response = api.deleteCollectedGames(
                ReqDeleteCollectedGames(
                    userId = userId,
                    games = gamesToDelete.map { (gameId, platforms) ->
                        ReqDeleteCollectedGamesGame(
                            gameId = gameId,
                            platforms = platforms.map { it.value }
                        )
                    }
                )
            )

            // Local rows are deleted only after the server accepts the delete.
            if (!response.isSuccessful) return Result.failure(Exception())
            dao.delete(entities)
            // Save failures recorded earlier are reported only after the deletes are done, so a
            // partial success still fails.
            if (errors) return Result.failure(Exception())
            Result.success(true)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    private suspend fun createGames(
        games: List<CollectedGame>,
        forceUpdate: Boolean,
        userId: String,
    ): Result<Any> {
        return try {
            // A blank id is sent as null, which is how create requests differ from updates.
            val requests = games.map {
                ReqAddCollectedGame(
                    gameId = it.gameId,
                    platform = it.platform.value,
                    collectedAt = it.collectedAt,
                    id = it.id.ifBlank { null }
                )
            }
            val batchSize = 500
            // Sends requests in chunks of 500. For example, 1200 requests become batches of 500,
            // 500 and 200.
            val requestBatches = requests.chunked(batchSize)

            val successfulSaves = mutableListOf<CollectedGame>()
            for (batch in requestBatches) {
                // The bulk endpoint is used only for create batches larger than 10. Updates and
                // small batches go through addCollectedGames.
                val response = if (batch.size > 10 && !forceUpdate) {
                    api.bulkAddCollectedGames(
                        ReqAddCollectedGames(
                            userId = userId,
                            games = batch
                        )
                    )
                } else {
                    api.addCollectedGames(
                        ReqAddCollectedGames(
                            userId = userId,
                            games = batch
                        )
                    )
                }
                // A failed batch returns before dao.insert. Batches the server already accepted in
                // this call are then not written locally.
                if (!response.isSuccessful) return Result.failure(Exception())

                val savedResponses = response.body()
                    ?.mapNotNull { it.toCollectedGame() }
                    ?: emptyList()

                successfulSaves.addAll(savedResponses)
            }

            // Local rows are built from the server's response bodies rather than the requests, so
            // server-assigned ids are what get stored.
            dao.insert(successfulSaves.map { it.toEntity() })
            Result.success("")
        } catch (ex: Exception){
            Result.failure(ex)
        }
    }

    override suspend fun removeGame(gameId: String, userId: String, platform: Platform): Result<Any> {
        // For Platform.ALL, the platforms sent to the server are those the game is cached under.
        // If there are none, the method succeeds without any request.
        val platformsToDelete = if (platform == Platform.ALL) {
            val values = dao.collectedPlatforms(
                userId = userId,
                gameId = gameId
            )
            values
        } else {
            listOf(platform.value)
        }
        if (platformsToDelete.isEmpty()) return Result.success("")

        return try {
            val response = api.deleteCollectedGames(
                ReqDeleteCollectedGames(
                    userId = userId,
                    games = listOf(
                        ReqDeleteCollectedGamesGame(
                            gameId = gameId,
                            platforms = platformsToDelete
                        )
                    )
                )
            )

            if (!response.isSuccessful) return Result.failure(Exception(""))
            // Platform.ALL removes every local row for the game. Otherwise only the row for the
            // given platform is deleted.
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

            Result.success("")
        } catch (ex: Exception){
            Result.failure(ex)
        }
    }

    override suspend fun collectionPlatforms(
        userId: String
    ): Result<List<Platform>> {
        return try {
            val response = api.collectionPlatforms(
                userId = userId
            )

            // The body is parsed before the success check but used only on success. Unknown
            // platforms map to Platform.NONE and are filtered out, and a null body gives an empty
            // list.
            val platforms = response
                .body()
                ?.map { Platform.platform(it.platform) }
                ?.filter { it != Platform.NONE }

            if (response.isSuccessful)
                Result.success(platforms ?: emptyList())
            else Result.failure(Exception())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
