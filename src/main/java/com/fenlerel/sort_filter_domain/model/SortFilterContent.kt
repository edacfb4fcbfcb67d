/*
 * Holds the sections of a sort/filter screen, its save buttons (only SAVE by default) and its
 * rules, and says whether a section/row position is selected.
 */
package com.fenlerel.sort_filter_domain.model

import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule

data class SortFilterContent(
    var rows: List<SortFilterSection>,
    val buttons: List<SortFilterSaveOption> = listOf(
        SortFilterSaveOption.SAVE
    ),
    val rules: List<SortFilterRule> = emptyList()
) {

    fun isIndexSelected(index: IndexPath): Boolean {
        // An out-of-range section returns false instead of throwing; with 2 rows, section 2 is
        // rejected.
        if (rows.size <= index.section) return false

        // Only option sections track selected rows; every other section type reports false.
        return when (val section = rows[index.section]) {
            is SortFilterSection.SortFilterOptions -> section.selectedIndexes.contains(index.row)
            else -> false
        }
    }
}
