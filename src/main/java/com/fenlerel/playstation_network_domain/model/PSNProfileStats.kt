/*
 * Holds a profile's aggregated statistics as one immutable value: game and friend counts, trophy
 * totals, level and division progress, chart data and session figures. Each field has a default,
 * so PSNProfileStats() is an empty placeholder that copy() or named arguments can fill in
 * piecemeal.
 */
package com.fenlerel.playstation_network_domain.model

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision

/**
 * Play time and average session are stored as ready-formatted strings, while the counts stay
 * numeric.
 */
data class PSNProfileStats(
    val totalGames: Int = 0,
    val totalFriends: Int = 0,
    val totals: PSNTrophyTotals = PSNTrophyTotals(),
    val currentLevel: Int = 0,
    val nextLevel: Int = 0,
    val currentDivision: PSNTrophyDivision = PSNTrophyDivision.BRONZE1,
    val nextDivision: PSNTrophyDivision = PSNTrophyDivision.BRONZE2,
    val availableDivisions: List<PSNTrophyDivision> = emptyList(),
    val divisionProgress: Int = 0,
    val levelProgress: Int = 0,
    val trophiesToNextLevel: PSNTrophyTotals = PSNTrophyTotals(),
    val trophiesToNextDivision: PSNTrophyTotals = PSNTrophyTotals(),
    val trophyChartItems: Map<PSNTrophyType, Pair<Int, Int>> = emptyMap(),
    val totalTrophies: Int = 0,
    val totalTrophiesEarned: Int = 0,
    val rarityChartItems: Map<PSNTrophyRarity, Pair<Int, Int>> = emptyMap(),
    val totalSessions: Int = 0,
    val totalTimePlayed: String = "",
    val averageSession: String = "",
    val trophyDurationCounts: List<Pair<Long, Long>> = emptyList(),
)
