/*
 * Wraps an achievement with the title and detail text that a special-achievement row displays.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

data class XBLSpecialAchievement(val achievement: XboxAchievement, val title: String, val detail: String)
