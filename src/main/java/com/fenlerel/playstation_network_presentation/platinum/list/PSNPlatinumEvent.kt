/*
 * Lists the events the platinum list screen can raise: a list action, dismissing sort and filter,
 * logging in, or selecting one platinum item.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import com.fenlerel.core_ui.model.ListActionType

sealed class PSNPlatinumEvent {
    data class OnAction(val action: ListActionType): PSNPlatinumEvent()
    data object OnDismissSortFilter: PSNPlatinumEvent()
    data object OnLogin: PSNPlatinumEvent()
    data class OnPlatinumSelected(val platinum: PSNPlatinumItem): PSNPlatinumEvent()
}
