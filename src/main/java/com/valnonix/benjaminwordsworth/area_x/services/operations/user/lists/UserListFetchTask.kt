/*
 * Builds a UserListRequest from only a user id. execute() sends it and passes back every list for
 * that user as a Result. The response body is read as a JSON array of UserListRsp. Errors arrive
 * as NetworkError failures.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.lists.UserListRequest

class UserListFetchTask(
    val userId: String
) : NetworkOperation {
    override fun request(): NetworkRequest {
        return UserListRequest(userId)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserListRsp>>) -> Unit
    ) {
        dispatcher.execute(request()) { rsp ->
            if(rsp?.result != null)
                try {
                    // The parsed array is copied into an ArrayList so the handler gets a List. An
                    // empty JSON array gives a successful empty list.
                    val list = ArrayList<UserListRsp>()
                    list.addAll(JsonParser.gson.fromJson(rsp.result, Array<UserListRsp>::class.java))
                    handler(Result.success(list))
                } catch(ex: Exception) {
                    // Any exception raised while parsing or copying becomes a NetworkError with
                    // the exception's localized message.
                    handler(Result.failure(NetworkError(
                        errorMessage = ex.localizedMessage
                    )))
                }
            else
                handler(Result.failure(rsp?.error?: NetworkError(null)))
        }
    }
}
