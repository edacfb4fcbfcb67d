/*
 * Tracks paging for one search key; currentPage and isComplete change in place.
 */
package com.fenlerel.core_domain.domain.model

data class SearchPage(
    val key: String = "",
    var currentPage: Int = 0,
    var isComplete: Boolean = false
)
