package com.fenlerel.sort_filter_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent

/**
 * Pairs rule-evaluation content with whether any selection actually changed.
 */
data class SortFilterRulesResult(
    val content: SortFilterContent,
    val didChange: Boolean
)
