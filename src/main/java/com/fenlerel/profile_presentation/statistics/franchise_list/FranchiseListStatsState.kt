/*
 * Holds what the franchise list statistics screen draws. By default it starts loading, with an
 * empty title and no rows.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.model.statistics.FranchiseListStatsItem

data class FranchiseListStatsState(
    val isLoading: Boolean = true,
    val title: UIText = UIText.Empty,
    val items: List<FranchiseListStatsItem> = emptyList()
)
