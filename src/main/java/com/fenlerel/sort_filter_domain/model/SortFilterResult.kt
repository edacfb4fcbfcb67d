/*
 * Pairs a save option with the results of each section.
 */
package com.fenlerel.sort_filter_domain.model

data class SortFilterResult(
    val saveOption: SortFilterSaveOption,
    val selections: List<SortFilterSectionResult>
)
