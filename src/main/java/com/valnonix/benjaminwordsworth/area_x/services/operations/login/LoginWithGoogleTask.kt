/*
 * Logs in with a Google token: request() wraps the token in a LoginWithGoogleRequest, and execute
 * sends it through the dispatcher and hands the reply to the handler as a Result of
 * ServiceAuthUser. The handler gets one call per reply, and succeeds only when the result parses
 * into a user.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.login

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.LoginWithGoogleRequest

class LoginWithGoogleTask(private val token: String): NetworkOperation{
    override fun request(): NetworkRequest {
        return LoginWithGoogleRequest(token)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<ServiceAuthUser>) -> Unit){

        dispatcher.execute(request()) { obj ->
            if(obj != null){

                try{
                    // The result is turned into text and parsed again; a null result becomes the
                    // text null, which parses to null and so falls to the failure branch with the
                    // service error, if any.
                    var rsp = JsonParser.gson.fromJson(obj.result.toString(), ServiceAuthUser::class.java)
                    if (rsp != null) handler(Result.success(rsp))
                    else handler(Result.failure(obj.error ?: NetworkError()))
                }
                catch (e: Exception){
                    handler(Result.failure(obj.error ?: e))
                }

            }
            else{
                handler(Result.failure(NetworkError()))
            }
        }
    }
}
