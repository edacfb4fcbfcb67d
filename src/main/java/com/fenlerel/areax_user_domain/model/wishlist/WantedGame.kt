/*
 * A wishlist entry that ties a user and a game id to a mutable platform and order.
 */
package com.fenlerel.areax_user_domain.model.wishlist

import com.fenlerel.game_domain.model.game.Platform

data class WantedGame(
    val id: String,
    val gameId: String,
    val userId: String,
    var platform: Platform,
    var order: Int
)
