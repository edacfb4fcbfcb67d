/*
 * Closed set of screen events: dismissing the alert, or selecting a game, which carries that Game.
 */
package com.fenlerel.profile_presentation.goty

import com.fenlerel.game_domain.model.game.Game

sealed class GameOfTheYearEvent {
    data object OnDismissAlert : GameOfTheYearEvent()
    data class OnGameSelected(val game: Game) : GameOfTheYearEvent()
}
