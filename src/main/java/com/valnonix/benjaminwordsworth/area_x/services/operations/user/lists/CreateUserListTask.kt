/*
 * Builds a POST UserListRequest that carries a user id and a list. execute() sends that request
 * through the given dispatcher and passes the outcome to a callback as a Result. A successful
 * outcome holds the response body parsed into a UserListRsp. A failed one holds a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.lists.UserListRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class CreateUserListTask(
    val userId: String,
    val list: UserList
) : NetworkOperation {
    override fun request(): NetworkRequest {
        return UserListRequest(
            userId = userId,
            list = list,
            method = HttpConstants.PostMethod,
        )
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<UserListRsp>) -> Unit
    ) {
        // The body is parsed only when the response has a result. Any parse exception becomes a
        // failure that carries the exception's localized message.
        dispatcher.execute(request()) { rsp ->
            if(rsp?.result != null)
                try {
                    handler(Result.success(JsonParser.gson.fromJson(rsp.result, UserListRsp::class.java)))
                } catch(ex: Exception) {
                    handler(Result.failure(NetworkError(
                        errorMessage = ex.localizedMessage
                    )))
                }
            else
                handler(Result.failure(rsp?.error?: NetworkError(null)))
        }
    }
}
