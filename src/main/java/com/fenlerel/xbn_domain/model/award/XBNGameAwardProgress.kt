/*
 * Plain value holder pairing a game's gamerscore and progress with its earned and total
 * achievement counts.
 */
package com.fenlerel.xbn_domain.model.award

data class XBNGameAwardProgress(val gamerscore: Int,
                                val progress: Float,
                                val totalAchievements: Int,
                                val earnedAchievements: Int)
