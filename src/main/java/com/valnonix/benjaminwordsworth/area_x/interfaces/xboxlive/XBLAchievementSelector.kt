/*
 * Callback contract through which an implementer receives a chosen XboxAchievement.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

interface XBLAchievementSelector {
    fun xboxAchievementSelected(achievement: XboxAchievement)
}
