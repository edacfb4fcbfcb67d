/*
 * User actions the completed-games screen sends to CompletedGamesViewModel.onEvent: selecting a
 * game, deleting one, or dismissing the error alert.
 */
package com.fenlerel.profile_presentation.completed

import com.fenlerel.game_domain.model.game.Game

sealed class CompletedGameEvent {
    data class OnGameSelected(val game: Game) : CompletedGameEvent()
    data class OnDeleteGameSelected(val game: Game) : CompletedGameEvent()
    data object OnDismissAlert : CompletedGameEvent()
}
