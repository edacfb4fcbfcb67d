/*
 * Serializable route class holding a single FranchiseStatsType value, so that value travels with
 * the route.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType
import kotlinx.serialization.Serializable

@Serializable
data class FranchiseListStatsRoute(
    val type: FranchiseStatsType
)
