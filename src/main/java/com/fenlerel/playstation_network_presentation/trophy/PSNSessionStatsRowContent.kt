/*
 * Builds the LazyRow content with one item per session stat, each drawn by the lambda from
 * PSNSessionStatItemContent, so the indices it receives stay within sessionStats.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.fenlerel.core_ui.theme.AreaXColors

internal fun PSNSessionStatsRowContent(
    state: PSNTrophiesState,
    context: Context,
    colors: AreaXColors
): LazyListScope.() -> Unit = {
    items(
        count = state.sessionStats.size,
        itemContent = PSNSessionStatItemContent(
            state = state,
            context = context,
            colors = colors
        )
    )
}
