/*
 * Declares the events the user ratings screen sends to its view model.
 */
package com.fenlerel.profile_presentation.ratings

import com.fenlerel.game_domain.model.game.Game

sealed class UserRatingsEvent {
    data class OnGameSelected(val game: Game): UserRatingsEvent()
    data object OnDismissAlert: UserRatingsEvent()
}
