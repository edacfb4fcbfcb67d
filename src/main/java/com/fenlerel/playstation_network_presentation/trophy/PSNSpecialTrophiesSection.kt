/*
 * Builds a lazy-list item with a 20 dp spacer followed by a horizontally scrolling row of special
 * trophy columns. Unlike the sessions section, it has no header. Row content is supplied by
 * PSNSpecialTrophiesRowContent, and taps on a column reach the view model passed in here.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.Spacing

internal fun PSNSpecialTrophiesSection(
    spacing: Spacing,
    state: PSNTrophiesState,
    context: Context,
    viewModel: PSNTrophiesViewModel
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(20.dp)
    )
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = spacing.listSidePadding,
            end = spacing.listSidePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = PSNSpecialTrophiesRowContent(
            state = state,
            context = context,
            viewModel = viewModel
        )
    )
}
