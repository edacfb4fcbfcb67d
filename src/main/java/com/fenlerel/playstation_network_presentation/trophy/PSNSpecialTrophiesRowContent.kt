/*
 * Builds the LazyRow content with one item per entry in state.specialTrophies, each drawn by the
 * lambda from PSNSpecialTrophyItemContent, which indexes the same list.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope

internal fun PSNSpecialTrophiesRowContent(
    state: PSNTrophiesState,
    context: Context,
    viewModel: PSNTrophiesViewModel
): LazyListScope.() -> Unit = {
    items(
        count = state.specialTrophies.size,
        itemContent = PSNSpecialTrophyItemContent(
            state = state,
            context = context,
            viewModel = viewModel
        )
    )
}
