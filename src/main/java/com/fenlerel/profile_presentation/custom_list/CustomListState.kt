/*
 * Holds one immutable snapshot of a custom game list view: header text and icon, layout, actions,
 * game items, a pending delete prompt or error alert, empty-state text, and the owner's name and
 * avatar.
 */
package com.fenlerel.profile_presentation.custom_list

import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.profile_domain.model.custom_list.CustomListGameItem

/**
 * The defaults describe the initial loading state: isLoading and both flags are true, strings and
 * lists are empty, layout is LIST, the icon resource is 0, and the prompt, alert and avatar fields
 * are null.
 */
data class CustomListState(
    val isLoading: Boolean = true,
    val title: String = "",
    val description: String = "",
    val iconResId: Int = 0,
    val iconUrl: String = "",
    val layout: ListDisplayType = ListDisplayType.LIST,
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val items: List<CustomListGameItem> = emptyList(),
    val deleteListPrompt: PromptData? = null,
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true,
    val username: String = "",
    val avatarId: Int? = null,
    val avatarUrl: String? = null,
    val canDeleteGames: Boolean = true,
)
