/*
 * Immutable snapshot of the sort and filter screen. Every field has a default, and doesUserHavePro
 * starts as true.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection

/**
 * The empty rows and buttons lists are the starting state before any sections are loaded.
 */
data class SortFilterState(
    val rows: List<SortFilterSection> = emptyList(),
    val buttons: List<SortFilterSaveOption> = emptyList(),
    val updateCounter: Int = 0,
    val doesUserHavePro: Boolean = true,
    val proSubscriptionAlert: UIAlert?=null
)
