/*
 * Builds a wishlist request whose parameters are a map with the user id under "id" and the game id
 * under "gameId"; no response handling is defined here.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist.WishlistRequest

class RemoveUserWantedGameTask(private val userId: String, private val gameId: String) : NetworkOperation {

    override fun request(): NetworkRequest =
            WishlistRequest(mapOf("id" to userId, "gameId" to gameId))

}
