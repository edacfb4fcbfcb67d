/*
 * Serializable route carrying a whole Game and UserGameRating, so both types must also be
 * serializable.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_domain.model.game.Game
import kotlinx.serialization.Serializable

@Serializable
data class WriteReviewRoute(
    val game: Game,
    val review: UserGameRating
)
