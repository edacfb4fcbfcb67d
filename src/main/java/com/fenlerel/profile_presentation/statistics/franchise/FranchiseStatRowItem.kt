/*
 * Holds one franchise statistic row: icon URL, name, integer value and progress display flag.
 */
package com.fenlerel.profile_presentation.statistics.franchise

data class FranchiseStatRowItem(
    val iconUrl: String,
    val name: String,
    val value: Int,
    val showProgress: Boolean
)
