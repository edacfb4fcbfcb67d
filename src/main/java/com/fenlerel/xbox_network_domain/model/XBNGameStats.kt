/*
 * Bundles a game's computed statistics: gamerscore, achievement and rarity progress, achievement
 * lists, chart points and progress durations.
 */
package com.fenlerel.xbox_network_domain.model

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNGameAwardProgress

/**
 * No field has a default, and only the next easiest achievement and the two award progress values
 * may be null.
 */
data class XBNGameStats(
    val gamerscoreProgress : XBNGameStatProgress,
    val achievementsProgress: XBNGameStatProgress,
    val rarityProgress: XBNRarityProgress,
    val specialAchievements: List<XBNSpecialAchievement>,
    val almostCompleteAchievements: List<XBNAchievement>,
    val nextEasiestAchievement: XBNAchievement?,
    val dateChartData : List<Pair<Long, Long>>,
    val durationValues: XBNGameProgressOverTimeStats,
    val emeraldProgress: XBNGameAwardProgress?,
    val completionProgress: XBNGameAwardProgress?
    )
