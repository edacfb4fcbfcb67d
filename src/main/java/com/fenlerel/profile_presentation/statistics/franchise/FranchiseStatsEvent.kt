/*
 * Lists the inputs a franchise statistics screen can send: one chosen list action, or a request to
 * show every entry of one of four franchise lists.
 */
package com.fenlerel.profile_presentation.statistics.franchise

import com.fenlerel.core_ui.model.ListActionType

sealed class FranchiseStatsEvent {
    data class OnActionSelected(val action: ListActionType) : FranchiseStatsEvent()
    data object OnShowAllGamesPerFranchise : FranchiseStatsEvent()
    data object OnShowAllHighestRatedFranchise : FranchiseStatsEvent()
    data object OnShowAllCompletedGamesPerFranchise : FranchiseStatsEvent()
    data object OnShowAllGotysPerFranchise : FranchiseStatsEvent()
}
