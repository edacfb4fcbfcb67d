/*
 * Sends a request that links a user to a list of service ids of one GameServiceType, and decodes
 * the reply as an array of UserSearchResult. The request is built once in the constructor.
 * fetchArray dispatches it and passes the handler either the decoded list or a failure wrapping a
 * NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.followers

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.followers.LinkUsersWithServiceIdsRequest

class ConnectServiceFriendsTask(
    ids: List<String>,
    userId: String,
    type: GameServiceType
): NetworkOperation {
    /**
     * Built once, so every call to request() and fetchArray reuses this same request instance with
     * the constructor's ids, userId and type.
     */
    private val req = LinkUsersWithServiceIdsRequest(
        ids,
        userId,
        type
    )

    override fun request(): NetworkRequest {
        return req
    }

    fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserSearchResult>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            response?.result?.let { string ->
                try {
                    val objectArray: MutableList<UserSearchResult> = mutableListOf()
                    val model = JsonParser.gson.fromJson(string, Array<UserSearchResult>::class.java)
                    objectArray.addAll(model)
                    // toList returns a read-only copy, so the handler cannot change the list built
                    // here.
                    handler(Result.success(objectArray.toList()))
                } catch (ex: Exception) {
                    // A parse failure is reported as a NetworkError built from the exception's
                    // localized message.
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: kotlin.run {
                // A null response or null result yields response.error if it is set, otherwise a
                // NetworkError with a null message.
                handler((Result.failure(response?.error ?: NetworkError(null))))
            }
        }
    }
}
