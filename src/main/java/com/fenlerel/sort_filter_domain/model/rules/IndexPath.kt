/*
 * Identifies an item by row and section, and as a data class it compares by value.
 */
package com.fenlerel.sort_filter_domain.model.rules

data class IndexPath(
    val row: Int,
    val section: Int
)
