/*
 * Sealed set of one-off events for the rating screen; its only case carries the user's rating
 * together with its game.
 */
package com.fenlerel.games_presentation.rate

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_domain.model.game.Game

sealed class RateGameUiEvent {
    data class WriteReview(
        val rating: UserGameRating,
        val game: Game
    ): RateGameUiEvent()
}
