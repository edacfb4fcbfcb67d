package com.valnonix.benjaminwordsworth.area_x.services.operations.user

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.AreaXUserRequest

class UserFetchTask(val userId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        return AreaXUserRequest(this.userId)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<UserRsp>) -> Unit) {
        dispatcher.execute(this.request()) {
            // A response with a non-null result is handed to the parser. A parse
            // exception becomes a failed Result carrying the exception's message.
            if (it?.result != null) {
                try {
                    handler(Result.success(JsonParser.gson.fromJson(it.result.toString(), UserRsp::class.java)))
                } catch (error: Exception) {
                    handler(Result.failure(NetworkError(error.localizedMessage)))
                }
            } else {
                // A missing response or result gives a NetworkError with no message.
                handler(Result.failure(it?.error ?: NetworkError(null)))
            }
        }
    }
}
