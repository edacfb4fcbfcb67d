/*
 * Builds JSON-ready maps from a list of collected games when constructed, sends them for one user
 * through UserCollectionBulkRequest, and parses the reply into UserCollectedGameRsp objects. The
 * maps are built once in init. request() wraps that same list, so every execute or fetchArray call
 * sends what was built at construction. Each dispatcher reply reaches the handler as a single
 * Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection.UserCollectionBulkRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

class BulkUpdateUserCollectionTask(private val userId: String, games: List<CollectedGame>) :
    ListableNetworkOperation {

    /**
     * Filled only in init and not changed afterwards. Each entry always has gameId and platform,
     * and may also have collectedAt and id.
     */
    private val gamesJson = mutableListOf<Map<*, *>>()

    init {
        games.forEach { game ->
            val data = mutableMapOf<String, Any>("gameId" to game.gameId, "platform" to game.platform.value)
            // Optional keys are left out rather than sent as null. For example, a game with
            // collectedAt null and an empty id yields a map with just gameId and platform.
            if (game.collectedAt != null) {
                data["collectedAt"] = game.collectedAt!!
            }
            if (game.id.isNotEmpty()) {
                data["id"] = game.id
            }
            gamesJson.add(data)
        }
    }

    override fun request(): NetworkRequest {
        return UserCollectionBulkRequest(userId, gamesJson)
    }

    override fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        // This compiles because a handler that takes Result<List<Any>> also accepts
        // Result<List<UserCollectedGameRsp>>, so callers of the generic interface still receive
        // the parsed list.
        execute(dispatcher, handler)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserCollectedGameRsp>>) -> Unit
    ) {
        dispatcher.execute(request = request()) { response: NetworkResponse? ->
            let {
                // A non-null result counts as success even if error is also set. Otherwise the
                // response's error is forwarded, or a NetworkError with a null message when the
                // response itself is null.
                if (response?.result != null) {
                    val games = mutableListOf<UserCollectedGameRsp>()
                    try {
                        val resultGames =
                            JsonParser.gson.fromJson(response.result, Array<UserCollectedGameRsp>::class.java)
                        games.addAll(resultGames)
                        handler(Result.success(games.toList()))
                    } catch (ex: Exception) {
                        // Malformed JSON or any other exception raised while parsing becomes a
                        // failure carrying the exception's message, instead of escaping the
                        // dispatcher callback.
                        handler(Result.failure(NetworkError(ex.localizedMessage)))
                    }
                } else {
                    val error = response?.error ?: NetworkError(null)
                    handler(Result.failure(error))
                }
            }
        }
    }
}
