/*
 * Holds a platform, an optional date as text and Date, a selection flag, and a duration that
 * defaults to 0.
 */
package com.fenlerel.games_domain.model

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class CompletedGameSelectionItem(
    val platform: Platform,
    val dateStr: String?,
    val date: Date?,
    val isSelected: Boolean,
    val duration: Long = 0
)
