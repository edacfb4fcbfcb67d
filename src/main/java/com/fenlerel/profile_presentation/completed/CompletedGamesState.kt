/*
 * Immutable snapshot of the completed-games screen, which CompletedGamesViewModel replaces as a
 * whole through copy.
 */
package com.fenlerel.profile_presentation.completed

import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Platform

/**
 * The defaults describe a loading screen with large-cover columns and all platforms. The view
 * model sets actions, texts and columns when it is created, and count holds the size of the sorted
 * list.
 */
data class CompletedGamesState(
    val isLoading: Boolean = true,
    val numberOfColumns: Int = ListGameCoverSize.LARGE.numberOfColumns,
    val count: Int = 0,
    val platform: Platform = Platform.ALL,
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val isDeleting: Boolean = false,
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true
)
