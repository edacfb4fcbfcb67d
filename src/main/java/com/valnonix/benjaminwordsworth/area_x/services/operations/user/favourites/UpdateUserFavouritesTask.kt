/*
 * Sends a user's favourite games to the server and turns the reply into a list of favourite-game
 * responses. The constructor reduces each FavouriteGame to a small map. request() wraps those maps
 * with the user id, and execute() dispatches that request and gives the handler either the parsed
 * list or a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.favourites.UserFavouriteGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites.UpdateUserFavouritesRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

class UpdateUserFavouritesTask(private val userId: String, games: List<FavouriteGame>) : NetworkOperation {
    /**
     * Each entry keeps only gameId and the platform's value, in the order of the input list.
     */
    private val games: List<Map<*, *>> = games.map { mapOf("gameId" to it.gameId, "platform" to it.platform.value) }

    override fun request(): NetworkRequest {
        return UpdateUserFavouritesRequest(userId, games)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<UserFavouriteGameRsp>>) -> Unit) {
        dispatcher.execute(this.request()) { response ->
            if (response?.result != null) {
                try {
                    val favourites = JsonParser.gson.fromJson(response.result, Array<UserFavouriteGameRsp>::class.java)
                    handler(Result.success(favourites.toList()))
                }
                catch (e: Exception) {
                    // Malformed JSON is reported through the handler as a NetworkError carrying
                    // the exception message, rather than being thrown.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            }
            else {
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
