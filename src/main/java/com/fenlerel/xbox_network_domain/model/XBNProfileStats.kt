/*
 * Immutable snapshot of a profile's totals and its nested period stats, with a no-argument
 * constructor giving an all-zero value.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNProfileStats(
    val totalGamerscore: Int,
    val games: Int,
    val earnedAchievements: Int,
    val gamesWithAllAchievements: Int,
    val gamesWith1000Gamerscore: Int,
    val friends: Int,
    val dateStats: XBNAchievementTimePeriodStats
) {
    /**
     * Sets every count to zero and builds the nested stats through their own no-argument
     * constructor.
     */
    constructor(): this(
        totalGamerscore = 0,
        games = 0,
        earnedAchievements = 0,
        gamesWithAllAchievements = 0,
        gamesWith1000Gamerscore = 0,
        friends = 0,
        dateStats = XBNAchievementTimePeriodStats()
    )
}
