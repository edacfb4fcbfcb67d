/*
 * Holds the immutable screen state for a custom games list: header text and icon, the main and
 * extra action menus, optional error and delete alerts, and empty-list data. Only emptyState lacks
 * a default, so every construction must supply it, and updates are made by copying with changed
 * fields.
 */
package com.fenlerel.playstation_network_presentation.custom.game

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType

data class PSNCustomGamesListState(
    val isLoading: Boolean = false,
    val name: String = "",
    val subtitle: UIText = UIText.Empty,
    val description: String = "",
    val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false
)
