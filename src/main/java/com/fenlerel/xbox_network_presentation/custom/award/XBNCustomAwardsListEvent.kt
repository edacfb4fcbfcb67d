/*
 * Lists the actions a custom awards list screen can send: choosing a list action, opening an award
 * by game id, and dismissing an alert.
 */
package com.fenlerel.xbox_network_presentation.custom.award

import com.fenlerel.core_ui.model.ListActionType

sealed class XBNCustomAwardsListEvent {

    data class OnActionSelected(val action: ListActionType) : XBNCustomAwardsListEvent()
    data class OnAwardSelected(val gameId: String) : XBNCustomAwardsListEvent()
    data object OnDismissAlert : XBNCustomAwardsListEvent()
}
