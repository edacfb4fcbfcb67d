/*
 * User actions the custom games screen passes to onEvent: a chosen list action, a tapped game, or
 * dismissing an alert.
 */
package com.fenlerel.xbox_network_presentation.custom.game

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbn_domain.model.game.XBNGame

sealed class XBNCustomGamesListEvent {
    data class OnActionSelected(val action: ListActionType) : XBNCustomGamesListEvent()
    data class OnGameSelected(val game: XBNGame) : XBNCustomGamesListEvent()
    data object OnDismissAlert : XBNCustomGamesListEvent()
}
