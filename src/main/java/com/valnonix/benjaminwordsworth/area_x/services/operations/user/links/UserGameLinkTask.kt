/*
 * Wraps a list of game ids and a user id in a UserGameLinkRequest, which is returned as this
 * operation's request for a dispatcher to send.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.links

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.links.UserGameLinkRequest

class UserGameLinkTask(
    val gameIds: List<String>, val userId: String
) : NetworkOperation {
    override fun request(): NetworkRequest {
        return UserGameLinkRequest(gameIds, userId)
    }
}
