/*
 * Asks the service to reset the password for an email: execute sends the request through the
 * dispatcher and tells completion whether a result came back.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.login.PasswordResetRequest

class PasswordResetTask(val newPassword:String, val email: String): NetworkOperation {
    override fun request(): NetworkRequest {
        return PasswordResetRequest(newPassword, email)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (success: Boolean, errorMessage: String?) -> Unit){

        dispatcher.execute(request()){ rsp ->
            if(rsp?.result != null){
                completion(true, null)
            }
            else{
                // A null reply or a reply without a result counts as failure; the message is null
                // when the service gave no error.
                completion(false, rsp?.error?.message)
            }
        }

    }
}
