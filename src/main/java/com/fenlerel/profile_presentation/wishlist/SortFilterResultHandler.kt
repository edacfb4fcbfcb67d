/*
 * Closes the sort-filter sheet by setting the shared flag false, then passes the chosen result to
 * the view model's sortFilterResult.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.runtime.MutableState

import com.fenlerel.sort_filter_domain.model.SortFilterResult

internal class SortFilterResultHandler(
    private val viewModel: WishlistViewModel,
    private val isSortFilterSheetOpen: MutableState<Boolean>
) : Function1<SortFilterResult, Unit> {
    override fun invoke(result: SortFilterResult) {
        isSortFilterSheetOpen.value = false
        viewModel.sortFilterResult(result)
    }
}
