/*
 * Front end for a user's completed-games requests, all sent through one shared NetworkCoordinator.
 * Fetching passes a paged task to PaginationService, and resultToList filters and converts the
 * untyped result. Adding uses the bulk batcher when the caller marks every game as new, and the
 * chunked batcher otherwise. Each batcher stays in a list while its asynchronous chain runs and is
 * removed in its own completion. Removal only reports whether any response came back.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.engine.services.PaginationService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.user.completedgames.UserCompletedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames.RemoveCompletedGameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames.UserCompletedGamesPlatformsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames.UserCompletedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

class UserCompletedGamesService {
    private val paginationService = PaginationService()
    private val dispatcher = NetworkCoordinator()

    /**
     * Running batchers are referenced here for the length of their request chain, and each is
     * dropped after its handler has been called.
     */
    private val batchers = mutableListOf<UserCompletedGamesRequestBatcher>()
    private val bulkBatchers = mutableListOf<UserCompletedGamesBulkRequestBatcher>()

    fun fetch(userId: String, handler: (Result<List<CompletedGame>>) -> Unit) {
        // Requests every platform with the arguments 0 and 100, and PaginationService returns the
        // untyped list that resultToList converts.
        val task = UserCompletedGamesTask(userId, 0, 100, PlatformType.ALL)
        paginationService.start(task, dispatcher) { result ->
            resultToList(result, handler)
        }
    }

    fun fetchPlatforms(userId: String, handler: (Result<List<PlatformType>>) -> Unit) {
        UserCompletedGamesPlatformsTask(userId).fetchArray(dispatcher) { result ->
            val error = result.exceptionOrNull()
            if (error == null) {
                val platforms = result.getOrThrow().map {
                    userCompletedGamePlatformRsp -> userCompletedGamePlatformRsp.platform
                }
                handler(Result.success(platforms))
            }
            else {
                handler(Result.failure(error))
            }
        }
    }

    fun addGames(games: List<CompletedGame>, userId: String, allNewGames: Boolean, handler: (Result<List<CompletedGame>>) -> Unit) {
        if (allNewGames) {
            bulkAddGames(games, userId, handler)
        }
        else {
            val batcher = UserCompletedGamesRequestBatcher(userId, games)
            batchers.add(batcher)

            // If any chunk fails, the whole call fails with a plain Exception, and games already
            // added by earlier chunks are not reported to the handler.
            batcher.execute { (succeeded, failed) ->
                if (failed.isEmpty()) {
                    handler(Result.success(succeeded))
                }
                else {
                    handler(Result.failure(Exception()))
                }

                batchers.remove(batcher)
            }
        }

    }

    fun removeGame(gameId: String, userId: String, platforms: List<PlatformType>, completion: (Boolean) -> Unit) {
        // The handler receives true only for a non-null response, and no error detail is passed
        // on.
        RemoveCompletedGameTask(userId, gameId, platforms).executeRequest(dispatcher) { response ->
            completion(response != null)
        }
    }

    fun removeGames(games: List<Pair<String, List<PlatformType>>>, userId: String, completion: (Boolean) -> Unit) {
        // Sends every id and platform pair in a single task instead of making one request per
        // game.
        RemoveCompletedGameTask(userId, games).executeRequest(dispatcher) { response ->
            completion(response != null)
        }
    }

    private fun bulkAddGames(games: List<CompletedGame>, userId: String, handler: (Result<List<CompletedGame>>) -> Unit) {
        val batcher = UserCompletedGamesBulkRequestBatcher(userId, games)
        bulkBatchers.add(batcher)

        // Follows the same rule as the chunked path: a non-empty failed list turns the result into
        // a failure.
        batcher.execute { (succeeded, failed) ->
            if (failed.isEmpty()) {
                handler(Result.success(succeeded))
            }
            else {
                handler(Result.failure(Exception()))
            }

            bulkBatchers.remove(batcher)
        }
    }

    private fun resultToList(result: Result<List<Any>>, completion: (Result<List<CompletedGame>>) -> Unit) {
        val error = result.exceptionOrNull()
        if (error == null) {
            // Items of any other type are silently dropped, so an unexpected response shape gives
            // a shorter or empty list rather than a failure.
            val results = result.getOrThrow().mapNotNull { value ->
                if (value is UserCompletedGameRsp) value else null
            }

            completion(Result.success(results.map { response -> CompletedGame(response) }))
        }
        else {
            completion(Result.failure(error))
        }
    }
}
