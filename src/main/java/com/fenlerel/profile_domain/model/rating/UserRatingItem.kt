/*
 * Immutable value pairing an Int rating and display fields with the rated Game.
 */
package com.fenlerel.profile_domain.model.rating

import com.fenlerel.game_domain.model.game.Game

data class UserRatingItem(
    val id: String,
    val rating: Int,
    val name: String,
    val imageUrl: String,
    val position: String,
    val positionResId: Int,
    val game: Game
)
