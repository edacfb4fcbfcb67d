/*
 * Holds one user's record of finishing a game: its platform, an optional completion date and a
 * duration.
 */
package com.fenlerel.areax_user_domain.model.completed

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class CompletedGame(
    val gameId: String,
    val userId: String,
    var platform: Platform,
    val id: String,
    var completedAt: Date?,
    var duration: Long
)
