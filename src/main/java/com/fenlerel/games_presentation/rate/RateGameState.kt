/*
 * Immutable state for the game-rating screen. Its defaults describe an idle screen with no scores,
 * the MAIN type active and no error.
 */
package com.fenlerel.games_presentation.rate

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.game_domain.model.game.GameRatingType

data class RateGameState(
    val isLoading: Boolean = false,
    val activeRating: GameRatingType = GameRatingType.MAIN,
    val ratings: List<Pair<GameRatingType, Int>> = emptyList(),
    val errorAlert: UIAlert? = null
)
