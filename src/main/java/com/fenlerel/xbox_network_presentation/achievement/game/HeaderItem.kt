package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fenlerel.xbox_network_presentation.achievement.game.header.XBNAchievementsHeader

/**
 * Header row of the achievements list. Its buttons only set the shared sheet flags to true and
 * never set them back to false.
 */
class HeaderItem(
    private val state: XBNAchievementsState,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
    private val isOptionsSheetOpen: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        XBNAchievementsHeader(
            imageUrl = state.coverImageUrl,
            gamerScore = state.gamerscoreProgress,
            totalGamerScore = state.gamerscoreTotal,
            achievementCount = state.achievementsProgress,
            totalAchievements = state.achievementsTotal,
            completion = state.progress,
            isOwned = state.doesUserOwnGame,
            isEmeraldGame = state.hasEmerald,
            onSortOptionsClicked = { isSortFilterSheetOpen.value = true },
            // No options callback when there are no extra actions
            onOptionsClicked = if (state.extraActions.isNotEmpty()) {
                { isOptionsSheetOpen.value = true }
            } else {
                null
            }
        )
    }
}
