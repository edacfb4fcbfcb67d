/*
 * Screen state: a loading flag and the list of per-year selection items, which is empty by
 * default.
 */
package com.fenlerel.games_presentation.goty

import com.fenlerel.games_domain.model.GotySelectionItem

data class GotySelectionState(
    val isLoading: Boolean = false,
    val years: List<GotySelectionItem> = emptyList()
)
