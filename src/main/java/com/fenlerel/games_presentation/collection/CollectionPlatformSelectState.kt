/*
 * Screen state: loading flag and selectable items, empty and not loading by default.
 */
package com.fenlerel.games_presentation.collection

import com.fenlerel.games_domain.model.CollectionSelectionItem

data class CollectionPlatformSelectState(
    val isLoading: Boolean = false,
    val items: List<CollectionSelectionItem> = emptyList()
)
