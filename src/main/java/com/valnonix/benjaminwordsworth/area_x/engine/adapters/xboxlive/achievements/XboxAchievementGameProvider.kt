/*
 * Maps an achievement to the game it belongs to, or to null when no matching game is known.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

interface XboxAchievementGameProvider
{
    fun gameForAchievement(achievement: XboxAchievement): XBLGame?
}
