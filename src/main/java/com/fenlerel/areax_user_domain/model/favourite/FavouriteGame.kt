/*
 * Links a user's favourite game to a platform, with a mutable order value.
 */
package com.fenlerel.areax_user_domain.model.favourite

import com.fenlerel.game_domain.model.game.Platform

data class FavouriteGame(
    val id: String,
    val gameId: String,
    val userId: String,
    val platform: Platform,
    var order: Int
)
