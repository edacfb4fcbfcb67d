/*
 * Defines the user actions sent to the trophies screen. The object cases carry no data, while the
 * data class cases carry the chosen link, list action, trophy id or page.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_presentation.model.PSNGuideType

sealed class PSNTrophiesEvent {
    data object OnRefresh: PSNTrophiesEvent()
    data object OnScreenResumed: PSNTrophiesEvent()
    data object OnDismissAlert: PSNTrophiesEvent()

    data class OnLinkSelected(val link: PSNGuideType): PSNTrophiesEvent()
    data class OnActionSelected(val action: ListActionType): PSNTrophiesEvent()
    data class OnTrophySelected(val trophyId: String): PSNTrophiesEvent()
    data class OnPageSelected(val pageType: PSNTrophiesPageType): PSNTrophiesEvent()
}
