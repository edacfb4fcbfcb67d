/*
 * Holds everything the backlog screen renders as one immutable snapshot, which BacklogViewModel
 * replaces through copy whenever anything changes.
 */
package com.fenlerel.profile_presentation.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Platform

/**
 * Defaults describe a screen still loading with no games; BacklogViewModel's init sets actions,
 * empty-state texts, the button flag and the delete flag from whether the profile belongs to the
 * device user.
 */
data class BacklogState(
    val isLoading: Boolean = true,
    val subtitle: UIText = UIText.DynamicString(""),
    val platform: Platform = Platform.ALL,
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val games: List<BacklogGameItem> = listOf(),
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true,
    val canDeleteGames: Boolean = true,
)
