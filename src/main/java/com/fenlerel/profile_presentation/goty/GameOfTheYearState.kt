/*
 * Immutable data for one screen, built from defaults: loading is on, the item and both action
 * lists are empty, no error alert is set, the empty-state title and message are UIText.Empty, and
 * the empty-state button is shown.
 */
package com.fenlerel.profile_presentation.goty

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.profile_domain.model.goty.GameOfTheYearItems

data class GameOfTheYearState(
    val isLoading: Boolean = true,
    val items: List<GameOfTheYearItems> = emptyList(),
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true
)
