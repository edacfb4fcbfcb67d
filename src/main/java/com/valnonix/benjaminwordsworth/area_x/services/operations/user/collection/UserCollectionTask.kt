/*
 * Builds a paged request for one user's collected games and turns the dispatcher's JSON reply into
 * a typed list. The page and pageSize values are mutable, so a paginator can move them between
 * calls, and request() reads them at the moment it is called. For each response the dispatcher
 * passes back, execute calls the handler once, with either the parsed list or a NetworkError.
 * fetchArray is the untyped entry point for paginated callers and forwards straight to execute.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection.UserCollectionRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserCollectionTask(
    private val userId: String,
    override var page: Int,
    override var pageSize: Int,
    private val platform: PlatformType
) : PaginatableNetworkOperation {

    override fun request(): NetworkRequest {
        val payload = mutableMapOf<String, Any>(
            "id" to userId,
            "page" to page,
            "pageSize" to pageSize
        )
        // The platform key is added only when platform.isUnique is true; otherwise it is left out
        // of the payload entirely.
        if (platform.isUnique) payload["platform"] = platform.value
        return UserCollectionRequest(payload, HttpConstants.PostMethod)
    }

    override fun fetchArray(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        // This handler takes a list of Any but can be passed as the typed handler, because Result
        // and List are covariant in their element type.
        execute(dispatcher, handler)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserCollectedGameRsp>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            val successJson = response?.result
            // A non-null result counts as success even if response.error is also set; the error is
            // read only when result is null.
            if (successJson != null) {
                try {
                    val rsp = ArrayList<UserCollectedGameRsp>()
                    rsp.addAll(JsonParser.gson.fromJson(successJson, Array<UserCollectedGameRsp>::class.java))
                    handler(Result.success(rsp.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // A null response still produces a failure, using a default NetworkError.
                val error = response?.error ?: NetworkError()
                handler(Result.failure(error))
            }
        }
    }
}
