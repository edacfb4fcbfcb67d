/*
 * Converts collected games into maps at construction and sends them for one user through
 * UpdateUserCollectionRequest. The server's reply is decoded into a list of UserCollectedGameRsp.
 * The payload list is fixed once init finishes, and request() reuses it on each call. Both
 * fetchArray and execute end in one handler call per reply, with either the decoded list or an
 * error.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection.UpdateUserCollectionRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

class UpdateUserCollectionTask(private val userId: String, games: List<CollectedGame>) :
    ListableNetworkOperation {

    /**
     * Written only by init. Every map holds gameId and platform, and adds collectedAt and id only
     * when those are present.
     */
    private val gamesJson = mutableListOf<Map<*, *>>()

    init {
        games.forEach { game ->
            val data = mutableMapOf<String, Any>("gameId" to game.gameId, "platform" to game.platform.value)
            // A null collectedAt or an empty id means the key is omitted entirely. A game with
            // both set produces a map of four keys.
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
        return UpdateUserCollectionRequest(userId, gamesJson)
    }

    override fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        // The broader Result<List<Any>> handler is a valid argument here because Result and List
        // are covariant, so the typed list reaches it unchanged.
        execute(dispatcher, handler)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserCollectedGameRsp>>) -> Unit
    ) {
        dispatcher.execute(request = request()) { response: NetworkResponse? ->
            let {
                // Only a non-null result is parsed. A null response produces a NetworkError with a
                // null message, and otherwise the response's own error is handed on.
                if (response?.result != null) {
                    val games = mutableListOf<UserCollectedGameRsp>()
                    try {
                        val resultGames =
                            JsonParser.gson.fromJson(response.result, Array<UserCollectedGameRsp>::class.java)
                        games.addAll(resultGames)
                        handler(Result.success(games.toList()))
                    } catch (ex: Exception) {
                        // Any exception from Gson or the copy is reported through the handler as a
                        // NetworkError holding the exception's localized message.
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
