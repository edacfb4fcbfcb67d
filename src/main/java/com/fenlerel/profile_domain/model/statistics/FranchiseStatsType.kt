/*
 * Four franchise statistic kinds as a plain enum, carrying no extra data.
 */
package com.fenlerel.profile_domain.model.statistics

enum class FranchiseStatsType {
    TOTAL_GAMES,
    RATINGS,
    COMPLETED,
    GOTY
}
