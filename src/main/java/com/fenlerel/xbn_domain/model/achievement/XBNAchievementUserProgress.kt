/*
 * Holds a user's mutable unlocked flag and unlock date for one achievement.
 */
package com.fenlerel.xbn_domain.model.achievement

import java.util.Date

data class XBNAchievementUserProgress(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    var unlocked: Boolean,
    var dateUnlocked: Date?,
)
