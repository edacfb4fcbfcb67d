/*
 * Holds the UI state of the user ratings screen, with defaults that show loading and permit the
 * empty-state button and game deletion until the view model decides otherwise.
 */
package com.fenlerel.profile_presentation.ratings

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType

data class UserRatingsState(
    val isLoading: Boolean = true,
    val subtitle: UIText? = null,
    val buttons: List<Int> = emptyList(),
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true,
    val canDeleteGames: Boolean = true
)
