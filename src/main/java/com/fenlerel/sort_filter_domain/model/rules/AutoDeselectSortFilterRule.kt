/*
 * Stores selected and target index paths plus an all-selected flag, holding no logic itself.
 */
package com.fenlerel.sort_filter_domain.model.rules

data class AutoDeselectSortFilterRule(
    val selectedIndexes: List<IndexPath>,
    val targetIndexes: List<IndexPath>,
    val needsAllToBeSelectedForAction: Boolean
) : SortFilterRule()
