/*
 * Runs a sign-up request and hands the parsed reply to a callback. The request is fixed at
 * construction, either passed in directly or built by one of three constructors for password,
 * Apple or Google sign-up, and request() returns that same object on every call. Both execute
 * methods send it through the dispatcher. execute parses the body into UserRsp and reports a
 * nullable pair, while executeService parses it into ServiceAuthUser and reports a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.login

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.AreaXSignUpRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.AreaXUserSignUpWithAppleRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.AreaXUserSignUpWithGoogleRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

class AreaXSignUpTask(val networkRequest: NetworkRequest) : NetworkOperation {
    constructor(username: String, email: String, password: String, user: User) : this(AreaXSignUpRequest(username, email, password, user))
    /**
     * The Apple and Google constructors take the same types in a different order, so the provider
     * depends on argument position: (String, String, User) picks Apple and (User, String, String)
     * picks Google.
     */
    constructor(username: String, appleToken: String, user: User) : this(AreaXUserSignUpWithAppleRequest(username, user, appleToken))
    constructor(user: User, username: String, googleToken: String) : this(AreaXUserSignUpWithGoogleRequest(username, user, googleToken))
    override fun request(): NetworkRequest {
        return this.networkRequest
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (UserRsp?, String?) -> Unit) {
        dispatcher.execute(request()) { networkResponse ->
            networkResponse?.result?.let { value ->
                try {
                    val rsp = JsonParser.gson.fromJson(value, UserRsp::class.java)
                    completion(rsp, null)
                } catch (e: Exception) {
                    // A body that fails to parse reports no response, only the parse message.
                    completion(null, e.localizedMessage)
                }
            } ?: kotlin.run {
                // Reached when the response is null or carries no result; the message comes from
                // the response's error and may itself be null, which gives completion(null, null).
                val message = networkResponse?.error?.message
                completion(null, message)
            }
        }
    }

    fun executeService(dispatcher: NetworkDispatcher, handler: (Result<ServiceAuthUser>) -> Unit) {
        dispatcher.execute(request()) { networkResponse ->
            networkResponse?.let {
                // A missing result fails with the response's own error, or with a default
                // NetworkError when it has none.
                if (it.result == null) {
                    handler(Result.failure(it.error ?: NetworkError()))
                    return@let
                }
                try {
                    val rsp = JsonParser.gson.fromJson(it.result.toString(), ServiceAuthUser::class.java)
                    handler(Result.success(rsp))
                } catch (e: Exception) {
                    // On a parse failure the response's error takes priority, and the exception
                    // text is used only when the response carries no error.
                    val error = it.error ?: NetworkError(e.localizedMessage)
                    handler(Result.failure(error))
                }
            } ?: handler(Result.failure(NetworkError()))
        }
    }
}
