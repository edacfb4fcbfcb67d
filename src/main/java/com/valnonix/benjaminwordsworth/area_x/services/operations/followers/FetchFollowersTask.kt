/*
 * Fetches one page of a user's followers. request() builds a FollowersRequest from the current
 * page and pageSize. fetchArray dispatches it and decodes the body into UserSearchResult values,
 * typed as List<Any> for the PaginatableNetworkOperation contract. execute wraps fetchArray so
 * that callers get a List<UserSearchResult>.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.followers

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.followers.FollowersRequest

class FetchFollowersTask(
        override var page: Int,
        override var pageSize: Int,
        private val userId: String
): PaginatableNetworkOperation {
    /**
     * page and pageSize are vars that are read only when this runs, so changing them before the
     * next execute or fetchArray selects another page.
     */
    override fun request(): NetworkRequest {
        return FollowersRequest(page, pageSize, userId)
    }

    fun execute(
            dispatcher: NetworkDispatcher,
            handler: (Result<List<UserSearchResult>>) -> Unit
    ) {
        this.fetchArray(dispatcher) { getAllUsersResult ->
            getAllUsersResult.exceptionOrNull()?.let { err ->
                handler(Result.failure(err))
            } ?: kotlin.run {
                // A Result without an exception is a success, so getOrNull holds the list here.
                // filterIsInstance narrows List<Any> back to UserSearchResult and keeps every
                // element, because fetchArray only puts UserSearchResult in it.
                handler(Result.success(getAllUsersResult.getOrNull()!!.filterIsInstance<UserSearchResult>()))
            }
        }
    }

    override fun fetchArray(
            dispatcher: NetworkDispatcher,
            handler: (Result<List<Any>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            response?.result?.let { string ->
                try {
                    val objectArray: MutableList<UserSearchResult> = mutableListOf()
                    val model = JsonParser.gson.fromJson(string, Array<UserSearchResult>::class.java)
                    objectArray.addAll(model)
                    handler(Result.success(objectArray.toList()))
                } catch (ex: Exception) {
                    // A parse failure becomes a NetworkError built from the exception's localized
                    // message.
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: run {
                handler((Result.failure(response?.error ?: NetworkError(null))))
            }
        }
    }
}
