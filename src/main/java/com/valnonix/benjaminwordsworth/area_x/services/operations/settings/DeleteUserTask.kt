/*
 * Deletes a user account by sending the user id and password as a DeleteUserRequest through a
 * NetworkDispatcher. The outcome is reported as a Boolean on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.DeleteUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteUserTask(
    private val userId: String,
    private val password: String
) : NetworkOperation {

    override fun request(): NetworkRequest {
        return DeleteUserRequest(
            hashMapOf(
                "id" to userId,
                "password" to password
            )
        )
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Boolean) -> Unit) {
        dispatcher.execute(request()) { response ->
            GlobalScope.launch(Dispatchers.Main) {
                // A null response or a null success flag is reported as false. Launching on
                // Dispatchers.Main means completion always runs on the main dispatcher, whatever
                // thread the dispatcher callback used.
                completion(response?.success ?: false)
            }
        }
    }
}
