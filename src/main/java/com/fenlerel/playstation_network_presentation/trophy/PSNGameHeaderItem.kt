/*
 * Renders the game header entry of the trophy list from the screen state, passing cover, progress
 * and trophy totals straight through. Its filter and extra-options taps become callbacks that set
 * shared MutableState flags to true, which opens the matching sheets.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PSNGameHeaderItem(
    private val state: PSNTrophiesState,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
    private val isOptionsSheetOpen: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Keying remember on the flag keeps one action instance across recompositions until a
        // different MutableState is passed in.
        val onSortFilterOpen = remember(isSortFilterSheetOpen) { SetSortFilterSheetOpenAction(isSortFilterSheetOpen) }
        // The options callback is null when the state has no extra actions, so the header gets
        // nothing to invoke for that button.
        val onOptionsOpen = if (state.extraActions.isNotEmpty()) remember(isOptionsSheetOpen) { SetOptionsSheetOpenAction(isOptionsSheetOpen) } else null
        PSNGameHeader(
            imageUrl = state.coverImageUrl,
            progress = state.progress,
            totalTrophies = state.mainGameTotalTrophies,
            earnedTotalTrophies = state.earnedTotal,
            totals = state.mainGameTotals,
            earnedTotals = state.mainGameEarnedTotals,
            onFilter = onSortFilterOpen,
            onExtraOptions = onOptionsOpen
        )
    }
}
