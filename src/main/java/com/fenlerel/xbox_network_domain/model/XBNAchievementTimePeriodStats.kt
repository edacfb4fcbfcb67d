/*
 * Holds achievement statistics for a time period: two lists of paired long values and per-rarity
 * locked-status totals, each empty by default.
 */
package com.fenlerel.xbox_network_domain.model

import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType

data class XBNAchievementTimePeriodStats(
    val achievementDurationCounts: List<Pair<Long, Long>> = listOf(),
    val gamerscoreDurationCounts: List<Pair<Long, Long>> = listOf(),
    val rarityCounts: Map<XBNAchievementRarityType, XBNAchievementLockedStatusTotals> = mapOf()
)
