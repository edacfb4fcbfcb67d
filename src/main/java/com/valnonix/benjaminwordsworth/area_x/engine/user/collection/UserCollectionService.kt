/*
 * Wraps the user-collection network tasks in callback methods that return Result values. Fetching
 * runs through pagination, adding goes through one of two batcher types, and removing sends a
 * single remove task. All requests share one dispatcher and one pagination service. Each batcher
 * is held in its list from the moment it starts until its callback has called the handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.engine.services.PaginationService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.RemoveCollectedGameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.UserCollectionPlatformsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.UserCollectionTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

class UserCollectionService {

    private val paginationService = PaginationService()
    private val dispatcher = NetworkCoordinator()
    private val batchers = mutableListOf<UserCollectionRequestBatcher>()
    private val bulkBatchers = mutableListOf<UserCollectionBulkRequestBatcher>()

    fun fetch(userId: String, handler: (Result<List<CollectedGame>>) -> Unit) {
        val task = UserCollectionTask(userId, 0, 200, PlatformType.ALL)
        // Every page passes through resultToList, which turns raw responses into CollectedGame
        // objects.
        paginationService.start(task, dispatcher) {
            resultToList(it, handler)
        }
    }

    fun fetchPlatforms(userId: String, handler: (Result<List<PlatformType>>) -> Unit) {
        val task = UserCollectionPlatformsTask(userId)
        task.fetchArray(dispatcher) { result ->
            result.exceptionOrNull()?.let {
                handler(Result.failure(it))
            } ?: run {
                val rsps = result.getOrThrow()
                val platforms = rsps.map { it.platform }
                handler(Result.success(platforms))
            }
        }
    }

    fun addGames(games: List<CollectedGame>, userId: String, allNewGames: Boolean, handler: (Result<List<CollectedGame>>) -> Unit) {
        // allNewGames picks the bulk batcher. On both paths, success depends only on the batcher's
        // second list being empty.
        if (allNewGames) {
            bulkAddGames(games, userId, handler)
            return
        }
        val batcher = UserCollectionRequestBatcher(userId, games)
        batchers.add(batcher)
        // The callback gets a pair. A non-empty second list turns the whole call into a generic
        // failure, and the games in the first list are discarded.
        batcher.execute {
            if (it.second.isEmpty()) {
                handler(Result.success(it.first))
            } else {
                handler(Result.failure(Exception()))
            }
            // The batcher is removed only after the handler returns, so it stays referenced for
            // the whole request.
            batchers.remove(batcher)
        }
    }

    fun removeGame(gameId: String, userId: String, platforms: List<PlatformType>, completion: (Boolean) -> Unit) {
        val task = RemoveCollectedGameTask(userId, gameId, platforms)
        task.executeRequest(dispatcher) {
            // Success means only that the callback value was non-null. Its content is never
            // inspected.
            val success = it != null
            completion(success)
        }
    }

    fun removeGames(games: List<Pair<String, List<PlatformType>>>, userId: String, completion: (Boolean) -> Unit) {
        // Each pair holds a game id and its platforms, and all of them go out in one task.
        val task = RemoveCollectedGameTask(userId, games)
        task.executeRequest(dispatcher) {
            val success = it != null
            completion(success)
        }
    }

    private fun bulkAddGames(games: List<CollectedGame>, userId: String, handler: (Result<List<CollectedGame>>) -> Unit) {
        val batcher = UserCollectionBulkRequestBatcher(userId, games)
        bulkBatchers.add(batcher)
        batcher.execute {
            if (it.second.isEmpty()) {
                handler(Result.success(it.first))
            } else {
                handler(Result.failure(Exception()))
            }
            bulkBatchers.remove(batcher)
        }
    }

    private fun resultToList(result: Result<List<Any>>, completion: (Result<List<CollectedGame>>) -> Unit) {
        result.exceptionOrNull()?.let {
            completion(Result.failure(it))
        } ?: run {
            val rsps = result.getOrThrow()
            // Any response that is not a UserCollectedGameRsp is dropped without an error, so a
            // page of other types gives an empty success list.
            val games = rsps.mapNotNull { if (it is UserCollectedGameRsp) CollectedGame(it) else null }
            completion(Result.success(games))
        }
    }
}
