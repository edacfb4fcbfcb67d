/*
 * The actions a trophy details screen can send; only guide selection carries data.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import com.fenlerel.playstation_network_presentation.model.PSNGuideType

sealed class PSNTrophyDetailsEvent {
    /**
     * As a data class, two events are equal when their guide values are equal.
     */
    data class OnGuideSelected(val guide: PSNGuideType) : PSNTrophyDetailsEvent()
    data object OnShowHiddenInformation : PSNTrophyDetailsEvent()
    data object OnDismissAlert : PSNTrophyDetailsEvent()
    data object OnShareTrophy : PSNTrophyDetailsEvent()
}
