/*
 * Immutable snapshot of the custom games screen: header text and icon, available actions, alerts
 * and the empty state. The view model replaces the whole snapshot with copy on each change.
 * emptyState has no default, so the caller must build it at creation, while every other field
 * starts blank or empty.
 */
package com.fenlerel.xbox_network_presentation.custom.game

import androidx.annotation.DrawableRes
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType

data class XBNCustomGamesListState(
    val isLoading: Boolean = false,
    val name: String = "",
    val subtitle: UIText = UIText.Empty,
    val description: String = "",
    @DrawableRes val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false
)
