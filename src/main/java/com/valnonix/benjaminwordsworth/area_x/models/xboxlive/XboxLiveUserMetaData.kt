/*
 * Sums gamerscore and achievement counts over a list of games once, at construction, and derives
 * the earned-score percentage; a null or empty list leaves every total at zero.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

class XboxLiveUserMetaData(games: List<XboxGameUserAchievements>?) {
    val totalGamerScore: Int
    val totalAchievements: Int
    val maxGamerScore: Int
    val percentageGamerScore: Float

    init {
        var totalGamerScore = 0
        var totalAchievements = 0
        var maxGamerScore = 0

        games?.let {
            for (it in games) {
                val userSummary = it.userSummary
                if (userSummary != null) {
                    // Games whose summary reports no achievements, with a total that is null or 0,
                    // are skipped; missing counts add 0.
                    if ((userSummary.totalAchievements ?: 0) > 0) {
                        totalGamerScore += userSummary.currentGamerscore ?: 0
                        totalAchievements += userSummary.currentAchievements ?: 0
                        maxGamerScore += userSummary.totalGamerscore ?: 0
                    }
                }

            }
        }

        this.totalGamerScore = totalGamerScore
        this.totalAchievements = totalAchievements
        this.maxGamerScore = maxGamerScore
        // Guarded against a zero maximum; 750 earned of 1000 possible gives 75.0.
        this.percentageGamerScore = if (this.maxGamerScore == 0) 0f else 100f * (this.totalGamerScore.toFloat() / this.maxGamerScore.toFloat())

    }
}
