/*
 * Immutable state for a custom trophy list, holding header text and icon fields, two action lists,
 * the trophies, loading and empty flags, and two optional alerts.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyFormattedData

/**
 * Only isSortFilterList and emptyState have no defaults, so every construction must pass them;
 * since all fields are val, updates go through the data class copy.
 */
data class PSNCustomTrophyListState(
    val isSortFilterList: Boolean,
    val isLoading: Boolean = false,
    val name: String = "",
    val subtitle: UIText = UIText.Empty,
    val description: String = "",
    val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val trophies: List<PSNTrophyFormattedData> = emptyList(),
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false
)
