/*
 * Handles a finished sort or filter choice by hiding the sort/filter sheet through its shared
 * flag, then handing the result to the view model.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import com.fenlerel.sort_filter_domain.model.SortFilterResult

internal class PSNTrophiesSortFilterHandler(
    private val viewModel: PSNTrophiesViewModel,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
) : (SortFilterResult) -> Unit {
    override fun invoke(sortFilterResult: SortFilterResult) {
        // The sheet is closed first, and both steps run for every result without inspecting its
        // contents.
        isSortFilterSheetOpen.value = false
        viewModel.sortFilterResult(sortFilterResult)
    }
}
