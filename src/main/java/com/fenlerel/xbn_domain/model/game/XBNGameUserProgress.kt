/*
 * Per-user progress on one game: achievement and gamerscore counts against their maximums, the
 * last played date and a whole-number progress value. XBNGame.isCompleted compares
 * currentGamerScore with maxGamerScore.
 */
package com.fenlerel.xbn_domain.model.game

import java.util.Date

data class XBNGameUserProgress(val id: String,
                               val currentAchievements: Int,
                               val currentGamerScore: Int,
                               val maxGamerScore: Int,
                               val maxAchievements: Int,
                               val dateLastPlayed: Date?,
                               val progress: Int)
