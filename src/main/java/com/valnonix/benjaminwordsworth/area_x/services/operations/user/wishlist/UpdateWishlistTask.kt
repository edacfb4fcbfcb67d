/*
 * Sends a user's whole set of wanted games in one batch request and returns the server's list of
 * wishlist entries. At construction each game is reduced to a map of its gameId and platform
 * value, and request() wraps those maps with the user id. execute() dispatches the request,
 * decodes a JSON array into WishlistRsp items on success, and turns parse errors or missing
 * results into a failure. fetchArray exposes the same flow through the ListableNetworkOperation
 * interface.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist.BatchUpdateWishlistRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

/**
 * A ListableNetworkOperation.
 *
 * Requests the server to save the wishlist
 * and returns its updated version.
 */
class UpdateWishlistTask(
    private val userId: String,
    games: List<WantedGame>
) : ListableNetworkOperation {

    /**
     * Built once at construction; an empty input list gives a request with an empty games list.
     */
    private val games: List<Map<*,*>> = games.map {
        val platformValue = it.platform.value
        mapOf("gameId" to it.gameId, "platform" to platformValue)
    }

    override fun request(): NetworkRequest = BatchUpdateWishlistRequest(games, userId)

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<WishlistRsp>>) -> Unit) {
        dispatcher.execute(request()) { response ->

            // call success handler, if success
            val result = response?.result
            if (result != null) {
                try {
                    val ratings = arrayListOf<WishlistRsp>()
                    ratings.addAll(JsonParser.gson.fromJson(result, Array<WishlistRsp>::class.java))
                    handler.invoke(Result.success(ratings.toList()))
                } catch (ex: Exception) {
                    val error = NetworkError(ex.localizedMessage)
                    handler.invoke(Result.failure(error))
                }
                return@execute
            }

            // otherwise call failure handler
            val err = response?.error ?: NetworkError(null)
            handler.invoke(Result.failure(err))
        }
    }

    override fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        // The wider handler is accepted because a function taking Result<List<Any>> can take
        // Result<List<WishlistRsp>>, since Result and List are covariant.
        execute(dispatcher, handler)
    }
}
