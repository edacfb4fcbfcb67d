/*
 * Closed set of games-screen user actions, so an exhaustive when must handle alert dismissal,
 * login, refresh and game selection.
 */
package com.fenlerel.playstation_network_presentation.game

import com.fenlerel.psn_domain.model.game.PSNGame

sealed class PSNGamesEvent {
    data object OnDismissAlert: PSNGamesEvent()
    data object OnLogin: PSNGamesEvent()
    data object OnRefresh: PSNGamesEvent()
    data class OnGameSelected(
        val game: PSNGame
    ): PSNGamesEvent()
}
