/*
 * Describes a selectable option list: its items, selection rules, and premium, default and
 * selected positions in items.
 */
package com.fenlerel.sort_filter_domain.model.options

data class SortFilterOptions(
    val title: Int,
    val items: List<SortFilterOptionItem>,
    val multiSelect: Boolean = false,
    val canSelectNone: Boolean = false,
    val tintImages: Boolean = true,
    val premiumIndexes: List<Int> = emptyList(),
    val defaultIndex: Int = 0,
    val displayItemTitles: Boolean = true,
    val selectedIndexes: List<Int>,
) {
    /**
     * False for an empty list or when every item's title is null.
     */
    val doItemsHaveTitles: Boolean
        get() = items.any { it.title != null }
}
