/*
 * Returns a LazyItemScope lambda that draws the entry at a given index of wishlistState.items,
 * handing the same item, state and view model to the swipe, background and header helpers.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.dimensions.Spacing

// Rows with a game can be swiped away; rows without one are section headers
internal fun WishlistItemContent(
    wishlistState: WishlistState,
    viewModel: WishlistViewModel,
    spacing: Spacing
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = wishlistState.items[index]
    val game = item.game

    if (game != null) {
        // WishlistSwipeState gets each proposed swipe value and can refuse the dismissal.
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = WishlistSwipeState(viewModel, item)
        )
        // Both swipe directions follow canDeleteItems, so when it is false the row can't be swiped
        // either way.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                WishlistSwipeBackground(wishlistState, dismissState, item, spacing)
            },
            enableDismissFromEndToStart = wishlistState.canDeleteItems,
            enableDismissFromStartToEnd = wishlistState.canDeleteItems
        ) {
            WishlistSwipeContent(game, item, viewModel)
        }
    } else {
        // The header at index 0 is 50 dp tall and later headers are 80 dp; a null title becomes an
        // empty string.
        WishlistHeader(if (index == 0) Modifier.height(50.dp) else Modifier.height(80.dp), item.sectionTitle?: "")
    }
}
