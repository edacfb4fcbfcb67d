/*
 * Holds one platform's completion date, which may be null, and the play duration for a game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import java.util.Date

data class UserCompletedGameData(
    val platform: PlatformType,
    val completedAt: Date?,
    val duration: Long
)
