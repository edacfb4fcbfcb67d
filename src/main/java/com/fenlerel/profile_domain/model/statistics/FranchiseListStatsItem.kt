/*
 * Immutable row with id, name, image URL, Int value, position and progress flag.
 */
package com.fenlerel.profile_domain.model.statistics

data class FranchiseListStatsItem(
    val id: String,
    val name: String,
    val value: Int,
    val imageUrl: String,
    val position: String,
    val positionResId: Int,
    val showProgress: Boolean
)
