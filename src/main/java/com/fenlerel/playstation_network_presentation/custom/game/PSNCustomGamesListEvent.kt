/*
 * Models the user inputs a custom games list screen sends to its view model: dismissing an alert,
 * choosing a list action, or selecting a game.
 */
package com.fenlerel.playstation_network_presentation.custom.game

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.psn_domain.model.game.PSNGame

sealed class PSNCustomGamesListEvent {
    data object OnDismissAlert : PSNCustomGamesListEvent()
    data class OnActionSelected(val action: ListActionType) : PSNCustomGamesListEvent()
    data class OnGameSelected(val game: PSNGame) : PSNCustomGamesListEvent()
}
