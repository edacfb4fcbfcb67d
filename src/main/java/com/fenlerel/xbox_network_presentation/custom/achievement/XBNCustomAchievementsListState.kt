/*
 * Immutable snapshot of what the custom achievements list screen renders: header text and icon,
 * toolbar and extra actions, the ordered achievement rows, pending alerts and empty-state content.
 * The view model replaces it through copy on every change, and isLoading makes it ignore input
 * while a deletion runs.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem

data class XBNCustomAchievementsListState (
    val isSortFilterList: Boolean,
    val isLoading: Boolean = false,

    val name: String = "",
    val subtitle: UIText = UIText.Empty,
    val description: String = "",
    val iconResId: Int? = null,
    val iconUrl: String = "",

    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),

    val achievements: List<XBNAchievementItem> = listOf(),

    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false
)
