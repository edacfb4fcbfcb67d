/*
 * Lists the three actions the game search screen handles: picking a game, picking platforms, or
 * dismissing the modal.
 */
package com.fenlerel.games_presentation.search

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

sealed class GameSearchEvent {
    data class OnGameSelected(val game: Game) : GameSearchEvent()
    data class OnPlatformsSelected(val platforms: List<Platform>) : GameSearchEvent()
    data object OnModalDismissed : GameSearchEvent()
}
