/*
 * Carries the selected tags, as integers, back from an option selection.
 */
package com.fenlerel.sort_filter_domain.model.options

data class SortFilterOptionsResult(
    val selectedTags: List<Int>,
)
