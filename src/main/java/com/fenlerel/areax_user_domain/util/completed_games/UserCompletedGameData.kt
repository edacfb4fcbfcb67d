/*
 * Holds one platform's completion record for a game: an optional completion date and a duration.
 */
package com.fenlerel.areax_user_domain.util.completed_games

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class UserCompletedGameData(
    val platform: Platform,
    val completedAt: Date?,
    val duration: Long
)
