/*
 * Serializable navigation route carrying a user id and a full Game object.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.game_domain.model.game.Game
import kotlinx.serialization.Serializable

@Serializable
data class ReviewRoute(val userId: String, val game: Game)
