/*
 * Sends an Apple login token and turns the dispatcher's reply into a Result of ServiceAuthUser. A
 * null response, a body that parses to null and a parse exception each end in failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.login

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.LoginWithAppleRequest

class LoginWithAppleTask(private val token: String) : NetworkOperation {
    override fun request(): NetworkRequest {
        return LoginWithAppleRequest(token)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<ServiceAuthUser>) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            rsp?.let {
                try {
                    // If result is null, toString() yields the text "null", which Gson parses to a
                    // null user, so a missing result reaches the failure branch below instead of
                    // throwing.
                    val user = JsonParser.gson.fromJson(it.result.toString(), ServiceAuthUser::class.java)
                    handler(if (user != null) Result.success(user) else Result.failure(it.error ?: NetworkError()))
                } catch (e: Exception) {
                    // Here the parse message is used alone, even when the response carries its own
                    // error.
                    val error = NetworkError(e.localizedMessage)
                    handler(Result.failure(error))
                }
            } ?: handler(Result.failure(NetworkError()))
        }
    }
}
