/*
 * Asks for a token for userId, with or without write permission, and turns whatever executeRequest
 * passes back into a nullable string for the completion.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.UserSASTokenRequest
import com.google.gson.JsonElement

class UserSASTokenTask(val userId: String, val writePermission: Boolean): NetworkOperation {
    override fun request(): NetworkRequest {
        return UserSASTokenRequest(this.userId, this.writePermission)
    }

    public fun execute(dispatcher: NetworkDispatcher, completion: (String?) -> Unit) {
        this.executeRequest(dispatcher) {
            // A String passes through unchanged and a Gson JsonElement is read with asString. Any
            // other value, null included, makes the completion receive null.
            if (it is String) {
                completion(it)
            } else if (it is JsonElement) {
                completion(it.asString)
            } else {
                completion(null)
            }
        }
    }
}
