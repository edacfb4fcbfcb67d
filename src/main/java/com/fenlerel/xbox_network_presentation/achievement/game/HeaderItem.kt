/*
 * Renders the achievements header as one lazy-list item, passing the cover image, gamerscore,
 * achievement counts and progress from the state, and turns filter and options taps into writes on
 * sheet-open flags owned by the caller.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fenlerel.xbox_network_presentation.achievement.game.header.XBNAchievementsHeader

/**
 * Both flags are only ever set to true here; nothing in this class sets them back to false.
 */
class HeaderItem(
    private val state: XBNAchievementsState,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
    private val isOptionsSheetOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        XBNAchievementsHeader(
            imageUrl = state.coverImageUrl,
            gamerscoreProgress = state.gamerscoreProgress,
            gamerscoreTotal = state.gamerscoreTotal,
            achievementsProgress = state.achievementsProgress,
            achievementsTotal = state.achievementsTotal,
            progress = state.progress,
            displayProgress = state.doesUserOwnGame,
            hasEmerald = state.hasEmerald,
            onFilter = { isSortFilterSheetOpen.value = true },
            // No options callback when there are no extra actions
            onOptions = if (state.extraActions.isNotEmpty()) {
                { isOptionsSheetOpen.value = true }
            } else {
                null
            }
        )
    }
}
