/*
 * Fetches a user's wishlists and hands them to a handler as a Kotlin Result. request() builds a
 * WishlistRequest from the stored user id. execute sends it through the dispatcher and parses the
 * raw result with the shared Gson instance into WishlistRsp entries. fetchArray lets the generic
 * listable-operation interface reuse execute.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist.WishlistRequest

class UserWishlistTask(
    private val userId: String
): ListableNetworkOperation {
    override fun request(): NetworkRequest = WishlistRequest(userId)

    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        // This compiles without a cast because Result and List are covariant, so a handler taking
        // List<Any> also accepts List<WishlistRsp>.
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<WishlistRsp>>) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            val error = rsp?.error

            if (result != null) {
                try {
                    val wishlists = mutableListOf<WishlistRsp>()
                    // A result that is not a JSON array throws here. So does an empty one, which
                    // makes Gson return null and addAll fail; both become a failure carrying the
                    // exception's message, which may be null.
                    val parsed = JsonParser.gson.fromJson(result, Array<WishlistRsp>::class.java)
                    wishlists.addAll(parsed)
                    handler(Result.success(wishlists.toList()))
                } catch (ex: Exception) {
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } else {
                // A missing result forwards the dispatcher's error, or a message-less NetworkError
                // when there is none, including when rsp itself is null.
                handler(Result.failure(error ?: NetworkError(null)))
            }
        }
    }
}
