/*
 * Unlike the deselect rule, it keeps sections and rows as separate integers, with one target.
 */
package com.fenlerel.sort_filter_domain.model.rules

data class AutoSelectSortFilterRule(
    val selectedSection: Int,
    val selectedIndexes: List<Int>,
    val targetSection: Int,
    val targetIndex: Int,
    val needsAllToBeSelectedForAction: Boolean
) : SortFilterRule()
