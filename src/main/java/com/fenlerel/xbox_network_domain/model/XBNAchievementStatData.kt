/*
 * Holds achievement and gamerscore statistics keyed by rarity filter, each as an Int-to-Int annual
 * map and a list of monthly date totals, plus locked and unlocked totals per rarity type.
 */
package com.fenlerel.xbox_network_domain.model

import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType

data class XBNAchievementStatData(
    val achievementAnnualCounts: Map<XBNAchievementRarityFilter, Map<Int, Int>>,
    val achievementMonthlyCounts: Map<XBNAchievementRarityFilter, List<XBNAchievementStatDateTotal>>,
    val gamerscoreAnnualCounts: Map<XBNAchievementRarityFilter, Map<Int, Int>>,
    val gamerscoreMonthlyCounts: Map<XBNAchievementRarityFilter, List<XBNAchievementStatDateTotal>>,
    val rarityCounts: Map<XBNAchievementRarityType, XBNAchievementLockedStatusTotals>
)
