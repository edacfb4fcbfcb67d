/*
 * Data class holding a single XboxAchievement, so equality follows that achievement.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

data class XBLCloseAchievement(
    val achievement: XboxAchievement
)
