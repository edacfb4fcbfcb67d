/*
 * Holds the custom friends list screen state: the list's name, description and icon (a resource id
 * or a URL), its primary and extra actions, and the error and delete prompts.
 */
package com.fenlerel.playstation_network_presentation.custom.friend

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType

/**
 * Only emptyState has no default, so every instance must supply it; all other fields start empty,
 * false or null.
 */
data class PSNCustomFriendsListState(
    val isLoading: Boolean = false,
    val name: String = "",
    val description: String = "",
    val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false,
)
