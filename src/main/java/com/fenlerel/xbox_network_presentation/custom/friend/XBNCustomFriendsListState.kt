/*
 * Immutable screen state for one custom friends list, which the ViewModel replaces through copy.
 */
package com.fenlerel.xbox_network_presentation.custom.friend

import androidx.annotation.DrawableRes
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType

/**
 * emptyState has no default, so every caller must supply it. Each of the two nullable alerts is
 * shown while it is non-null, and isLoading is true while a list delete runs.
 */
data class XBNCustomFriendsListState(
    val isLoading: Boolean = false,
    val name: String = "",
    val description: String = "",
    @DrawableRes val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false,
)
