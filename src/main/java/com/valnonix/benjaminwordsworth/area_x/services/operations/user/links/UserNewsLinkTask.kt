/*
 * Builds a UserNewsLinkRequest from a news id, a user id and an optional game id, and creates a
 * new request on each call to request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.links

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.links.UserNewsLinkRequest

class UserNewsLinkTask(
    val newsId: String,
    val userId: String,
    val gameId: String?
) : NetworkOperation {
    override fun request(): NetworkRequest {
        // An empty game id is sent as no game id
        val id = if(gameId.isNullOrEmpty()) null else gameId
        // The request takes the game id before the user id, which is not the constructor's order.
        return UserNewsLinkRequest(newsId, id, userId)
    }
}
