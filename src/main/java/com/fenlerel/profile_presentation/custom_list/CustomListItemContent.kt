/*
 * Draws one staggered-grid cell for a list entry, taking the item from the shared state and its
 * cover URL from the view model.
 */
package com.fenlerel.profile_presentation.custom_list

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

class CustomListItemContent(
    private val state: CustomListState,
    private val viewModel: CustomListViewModel
) {
    @Composable
    operator fun invoke(
        itemScope: LazyStaggeredGridItemScope,
        index: Int
    ) = with(itemScope){
        val item = state.items[index]
        // The position label is one-based, so index 0 shows "1"; a click hands the entry's game
        // back to the view model.
        CustomListGridItem(
            position = (index + 1).toString(),
            imageUrl = viewModel.gameCoverUrl(item.game.id),
            rating = item.rating,
            ranked = item.ranked,
            onClick = { viewModel.gameSelected(item.game) }
        )
    }
}
