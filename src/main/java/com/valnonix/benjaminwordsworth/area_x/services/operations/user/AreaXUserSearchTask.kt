/*
 * Builds one user search request from offset, page size and search term when constructed, and
 * fetchArray sends it through the given dispatcher. It then decodes the response result as a JSON
 * array of UserSearchResult. The handler receives either that list or a failed Result holding a
 * NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.AreaXUserSearchRequest

class AreaXUserSearchTask(offset: Int, pageSize: Int, searchTerm: String): NetworkOperation {
    private val req = AreaXUserSearchRequest(offset, pageSize, searchTerm)

    override fun request(): NetworkRequest {
        return this.req
    }

    public fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<UserSearchResult>>) -> Unit) {
        dispatcher.execute(this.request()) { rsp ->
            if(rsp?.result != null) {
                try {
                    val arr: ArrayList<UserSearchResult> = arrayListOf()
                    // Gson fills an array, which is copied into a fresh list for the handler. A
                    // result of "[]" yields an empty list and still counts as success.
                    arr.addAll(JsonParser.gson.fromJson(rsp.result, Array<UserSearchResult>::class.java))
                    handler(Result.success(arr.toList()))
                } catch (error: Exception) {
                    // Any parse exception is reported through the handler with its message instead
                    // of escaping the dispatcher callback.
                    handler(Result.failure(NetworkError(error.localizedMessage)))
                }
            } else {
                // The response's own error is preferred, and a NetworkError with no message is
                // used only when none exists.
                handler(Result.failure(rsp?.error ?: NetworkError(null)))
            }
        }
    }
}
