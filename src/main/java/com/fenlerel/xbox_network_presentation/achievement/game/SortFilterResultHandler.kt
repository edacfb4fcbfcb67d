/*
 * Returns a callback that, on each sort/filter result, closes the sort/filter sheet first and then
 * hands the result to the view model's sortFilterResult.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.MutableState
import com.fenlerel.sort_filter_domain.model.SortFilterResult

internal fun sortFilterResultHandler(
    viewModel: XBNAchievementsViewModel,
    isSortFilterSheetOpen: MutableState<Boolean>
): (SortFilterResult) -> Unit = { result ->
    isSortFilterSheetOpen.value = false
    viewModel.sortFilterResult(result)
}
