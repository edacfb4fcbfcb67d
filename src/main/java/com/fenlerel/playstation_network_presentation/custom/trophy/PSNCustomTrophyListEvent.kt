/*
 * Sealed hierarchy of three events: a selected ListActionType, an alert dismissal that carries no
 * data, or a selected PSNTrophyFormattedData.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyFormattedData

sealed class PSNCustomTrophyListEvent {
    data class OnActionSelected(val action: ListActionType): PSNCustomTrophyListEvent()
    data object OnDismissAlert: PSNCustomTrophyListEvent()
    data class OnTrophySelected(val trophy: PSNTrophyFormattedData) : PSNCustomTrophyListEvent()
}
