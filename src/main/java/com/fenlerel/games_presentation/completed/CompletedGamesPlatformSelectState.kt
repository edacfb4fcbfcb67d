/*
 * Immutable screen state that the view model replaces as a whole; items start empty.
 */
package com.fenlerel.games_presentation.completed

import com.fenlerel.games_domain.model.CompletedGameSelectionItem

data class CompletedGamesPlatformSelectState(
    val isLoading: Boolean = false,
    val items: List<CompletedGameSelectionItem> = emptyList()
)
