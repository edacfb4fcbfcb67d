/*
 * Deletes a user account authenticated by a Google token rather than a password. The id and token
 * are sent as a DeleteUserRequest through a NetworkDispatcher, and success is reported as a
 * Boolean on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.DeleteUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteUserWithGoogleTask(
    val userId: String,
    val token: String
) : NetworkOperation {

    override fun request(): NetworkRequest {
        // The request body pairs the id with the token under the googleToken key, where
        // DeleteUserTask puts a password.
        return DeleteUserRequest(
            hashMapOf(
                "id" to userId,
                "googleToken" to token
            )
        )
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Boolean) -> Unit) {
        dispatcher.execute(request()) { response ->
            GlobalScope.launch(Dispatchers.Main) {
                // A missing response or success flag becomes false, and the callback is moved onto
                // Dispatchers.Main.
                completion(response?.success ?: false)
            }
        }
    }
}
