/*
 * Holds the immutable state of the franchise statistics screen: a loading flag, offered list
 * actions, summary totals, four lists of rows and one show-all flag for each list.
 */
package com.fenlerel.profile_presentation.statistics.franchise

import com.fenlerel.areax_user_domain.model.statistics.FranchiseStatsTotals
import com.fenlerel.core_ui.model.ListActionType

/**
 * Defaults start in loading, offer only CUSTOMIZE, zero all three totals, leave every list empty
 * and set no list to show all.
 */
data class FranchiseStatsState(
    val isLoading: Boolean = true,
    val actions: List<ListActionType> = listOf(ListActionType.CUSTOMIZE),
    val totals: FranchiseStatsTotals = FranchiseStatsTotals(0,0,0),
    val gamesPerFranchise: List<FranchiseStatRowItem> = emptyList(),
    val highestRatedFranchises: List<FranchiseStatRowItem> = emptyList(),
    val completedGamesPerFranchise: List<FranchiseStatRowItem> = emptyList(),
    val gotyFranchises: List<FranchiseStatRowItem> = emptyList(),
    val showAllGamesPerFranchise: Boolean = false,
    val showAllHighestRatedFranchises: Boolean = false,
    val showAllCompletedGamesPerFranchise: Boolean = false,
    val showAllGotyFranchises: Boolean = false
)
