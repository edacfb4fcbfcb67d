/*
 * Holds the screen's loading flag, rows and title. By default it starts loading, with no rows and
 * an empty title.
 */
package com.fenlerel.profile_presentation.statistics.company

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.model.statistics.CompanyStatsItem

data class CompanyStatsState(
    val isLoading: Boolean = true,
    val items: List<CompanyStatsItem> = emptyList(),
    val title: UIText = UIText.Empty
)
