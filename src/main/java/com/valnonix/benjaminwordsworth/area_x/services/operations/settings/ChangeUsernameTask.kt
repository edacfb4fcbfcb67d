/*
 * Sends a username change for one user through a NetworkDispatcher and reports the outcome as an
 * error string, where null means success.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.UsernameRequest

class ChangeUsernameTask(
    private val userId: String,
    private val newUsername: String
) : NetworkOperation {

    override fun request(): NetworkRequest {
        return UsernameRequest(userId, newUsername)
    }

    /**
     * Calls completion once per dispatcher callback, on whatever thread the dispatcher uses. A
     * missing response, or one whose success is not true, counts as a failure.
     */
    fun execute(dispatcher: NetworkDispatcher, completion: (String?) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.success == true) {
                completion(null)
            } else {
                // A failure with no error message still passes a non-null string, so callers
                // should test for null, not for an empty message, to detect success.
                val error = response?.error?.errorMessage ?: ""
                completion(error)
            }
        }
    }
}
