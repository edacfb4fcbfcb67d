/*
 * Bundles achievement and gamerscore statistics: Int-keyed annual maps and monthly date-total
 * lists, each split by rarity filter, plus locked and unlocked totals per rarity.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarityFilter

/**
 * No field is nullable, and nothing here checks that every filter or rarity has an entry.
 */
data class XBLAchievementStatData (
    val achievementAnnualCounts: Map<XBLAchievementRarityFilter, Map<Int, Int>>,
    val achievementMonthlyCounts: Map<XBLAchievementRarityFilter, List<XBLAchievementStatDateTotal>>,
    val gamerscoreAnnualCounts: Map<XBLAchievementRarityFilter, Map<Int, Int>>,
    val gamerscoreMonthlyCounts: Map<XBLAchievementRarityFilter, List<XBLAchievementStatDateTotal>>,
    val rarityCounts: Map<XBLAchievementRarity, XBLAchievementLockedStatusTotals>
)
