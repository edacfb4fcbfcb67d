/*
 * Fetches the platforms recorded in one user's collection and decodes the reply into
 * UserPlatformRsp objects. The request object is created at construction. fetchArray sends it
 * through the dispatcher and delivers one Result to the handler per reply: the decoded list, or a
 * NetworkError on missing data or a parse failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserPlatformRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection.UserCollectionPlatformsRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class UserCollectionPlatformsTask(userId: String) : NetworkOperation {

    /**
     * Created once from userId, and request() returns this same instance on every call.
     */
    private val req = UserCollectionPlatformsRequest(userId)

    override fun request(): NetworkRequest {
        return req
    }

    fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<UserPlatformRsp>>) -> Unit) {
        dispatcher.execute(request = request()) { response: NetworkResponse? ->
            let {
                // Success depends only on result being non-null. A null response yields a
                // NetworkError with no message, and otherwise the response's own error is passed
                // on.
                if (response?.result != null) {
                    val result = mutableListOf<UserPlatformRsp>()

                    try {
                        val resultArray =
                            JsonParser.gson.fromJson(
                                response.result,
                                Array<UserPlatformRsp>::class.java
                            )
                        result.addAll(resultArray)
                        handler(Result.success(result.toList()))
                    } catch (ex: Exception) {
                        // Parse failures are reported through the handler, so callers get a
                        // failure Result rather than an exception thrown inside the dispatcher
                        // callback.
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
