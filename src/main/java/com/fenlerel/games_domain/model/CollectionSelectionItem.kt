/*
 * Holds one platform, an optional date as both text and Date, and a selection flag.
 */
package com.fenlerel.games_domain.model

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class CollectionSelectionItem(
    val platform: Platform,
    val dateStr: String?,
    val date: Date?,
    val isSelected: Boolean
)
