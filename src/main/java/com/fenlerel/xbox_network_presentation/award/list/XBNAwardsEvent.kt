/*
 * The closed set of inputs the award list screen handles, so a when over them needs no else
 * branch.
 */
package com.fenlerel.xbox_network_presentation.award.list

import com.fenlerel.core_ui.model.ListActionType

sealed class XBNAwardsEvent {
    data object OnDismissAlert: XBNAwardsEvent()
    data object OnLogin : XBNAwardsEvent()
    data object OnWalkthroughCompleted : XBNAwardsEvent()
    /**
     * Carries only the id of the chosen game.
     */
    data class OnAwardSelected(val gameId: String) : XBNAwardsEvent()
    data class OnActionSelected(val action: ListActionType): XBNAwardsEvent()
}
