/*
 * Wraps the network tasks that read, add and remove a user's game-of-the-year entries, running all
 * of them through one shared dispatcher. Fetching and adding both return raw responses, which
 * resultToList turns into GameOfTheYear models before calling the caller's completion. Removal
 * reports only a Boolean, true when any response came back.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.goty

import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty.RemoveGameOfTheYearTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty.UpdateGameOfTheYearTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty.UserGameOfTheYearsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

internal class UserGotyService {

    private val dispatcher = NetworkCoordinator()

    fun fetch(
        userId: String,
        completion: (Result<List<GameOfTheYear>>) -> Unit
    ) {
        val task = UserGameOfTheYearsTask(userId = userId)

        task.fetchArray(dispatcher) { result ->
            this.resultToList(result, completion)
        }
    }

    fun addGames(
        gotys: List<GameOfTheYear>,
        userId: String,
        completion: (Result<List<GameOfTheYear>>) -> Unit
    ) {
        val task = UpdateGameOfTheYearTask(games = gotys, userId = userId)
        task.fetchArray(dispatcher) { result ->
            this.resultToList(result, completion)
        }
    }

    fun removeGame(goty: GameOfTheYear, userId: String, completion: (Boolean) -> Unit) {
        val task = RemoveGameOfTheYearTask(game = goty, gameId = goty.gameId, userId = userId)

        task.executeRequest(dispatcher) { response -> completion(response != null) }
    }

    /**
     * Same removal as the overload above, for callers that have only an id, so no game object is
     * sent.
     */
    fun removeGame(gameId: String, userId: String, completion: (Boolean) -> Unit) {
        val task = RemoveGameOfTheYearTask(game = null, gameId = gameId, userId = userId)

        // The response body is never read: any non-null response counts as success.
        task.executeRequest(dispatcher) { response -> completion(response != null) }
    }

    private fun resultToList(result: Result<Any?>, completion: (Result<List<GameOfTheYear>>) -> Unit) {
        // Failures pass through unchanged. On success the data must be a List, and items that are
        // not UserGameOfTheYearRsp are dropped, so a list of three with one null yields two games.
        result.fold({ data ->
            val rawData = (data as List<*>).mapNotNull { item ->
                item as? UserGameOfTheYearRsp
            }

            val gotys = rawData.map { rsp -> GameOfTheYear(rsp = rsp) }

            completion(Result.success(gotys))
        }, { error ->
            completion(Result.failure(error))
        })
    }
}
