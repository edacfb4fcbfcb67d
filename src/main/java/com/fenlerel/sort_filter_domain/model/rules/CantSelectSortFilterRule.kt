/*
 * Stores selected and unselectable index paths plus an all-selected flag, as plain rule data.
 */
package com.fenlerel.sort_filter_domain.model.rules

data class CantSelectSortFilterRule(
    val selectedIndexes: List<IndexPath>,
    val unselectableIndexes: List<IndexPath>,
    val needsAllToBeSelectedForAction: Boolean
) : SortFilterRule()
