/*
 * Fetches one page of a user's favourite games, optionally filtered by platform. request() builds
 * a POST payload from page and pageSize. These are mutable, so each call reads their current
 * values. fetchArray() forwards to execute(), which dispatches the request, parses the JSON array
 * reply and passes either a success list or a NetworkError to the handler.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.favourites.UserFavouriteGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites.UserFavouritesRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserFavouritesTask(private val userId: String, override var page: Int, override var pageSize: Int, private val platform: PlatformType) : PaginatableNetworkOperation {
    override fun request(): NetworkRequest {
        // The map is mutable so that the optional platform key can be added below. For example,
        // page 2 with pageSize 20 and platform NONE sends only id, page and pageSize.
        val data = mutableMapOf(
            "id" to userId,
            "page" to page,
            "pageSize" to pageSize,
        )

        // Only filter by platform when one is selected
        if (platform != PlatformType.NONE) {
            data["platform"] = platform.value
        }

        return UserFavouritesRequest(data, HttpConstants.PostMethod)
    }

    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        // The typed handler fits here because Result and List are covariant, so a
        // List<UserFavouriteGameRsp> result is accepted as a List<Any> result.
        this.execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<UserFavouriteGameRsp>>) -> Unit) {
        dispatcher.execute(this.request()) { response ->
            if (response?.result != null) {
                try {
                    val favourites = JsonParser.gson.fromJson(response.result, Array<UserFavouriteGameRsp>::class.java)
                    handler(Result.success(favourites.toList()))
                }
                catch (e: Exception) {
                    // Parse failures reach the handler with the exception message instead of
                    // propagating out of the dispatcher callback.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            }
            else {
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
