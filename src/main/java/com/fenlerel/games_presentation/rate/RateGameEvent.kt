/*
 * Closed set of rate-game user actions; the sealed parent lets a when over RateGameEvent be
 * exhaustive without an else branch.
 */
package com.fenlerel.games_presentation.rate

import com.fenlerel.game_domain.model.game.GameRatingType

sealed class RateGameEvent {

    data object OnRatingDecremented: RateGameEvent()

    data object OnRatingIncremented: RateGameEvent()

    data object OnRemoveRatingClicked: RateGameEvent()

    data object OnWriteReviewClicked: RateGameEvent()

    data object OnDismissAlert: RateGameEvent()

    data object OnSaveRatingsClicked: RateGameEvent()

    data class OnRatingTypeClicked(val type: GameRatingType): RateGameEvent()

    /**
     * Carries the new rating as a raw Int; no range is enforced here.
     */
    data class OnRatingChanged(val newValue: Int): RateGameEvent()
}
