/*
 * Immutable row pairing a name with an Int value and progress flag.
 */
package com.fenlerel.profile_domain.model.statistics

data class CompanyStatsItem(
    val name: String,
    val value: Int,
    val position: String,
    val positionResId: Int,
    val showProgress: Boolean
)
