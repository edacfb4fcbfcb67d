/*
 * Fetches one page of the accounts a user follows, in the same way as the followers task but with
 * a FollowingRequest. Here execute does the dispatch and decoding, and fetchArray only forwards to
 * it, so paginating callers get the same result typed as List<Any>.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.followers

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.followers.FollowingRequest

class FetchFollowingTask(
    override var page: Int,
    override var pageSize: Int,
    private val userId: String
): PaginatableNetworkOperation {
    override fun request(): NetworkRequest {
        // page and pageSize are read on each call, so updating these vars before the next fetch
        // requests another page.
        return FollowingRequest(page, pageSize, userId)
    }

    override fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        // This compiles without a cast. Result and List are covariant, so a
        // Result<List<UserSearchResult>> is also a Result<List<Any>>, and a handler that takes the
        // wider type can stand where the narrower one is expected.
        execute(dispatcher, handler)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserSearchResult>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            response?.result?.let { string ->
                try {
                    val objectArray: MutableList<UserSearchResult> = mutableListOf()
                    val model = JsonParser.gson.fromJson(string, Array<UserSearchResult>::class.java)
                    objectArray.addAll(model)
                    handler(Result.success(objectArray.toList()))
                } catch (ex: Exception) {
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: run {
                // For a null response or null result, this forwards response.error, or a
                // NetworkError with a null message when there is none.
                handler((Result.failure(response?.error ?: NetworkError(null))))
            }
        }
    }
}
