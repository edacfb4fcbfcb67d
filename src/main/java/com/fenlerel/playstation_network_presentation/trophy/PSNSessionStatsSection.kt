/*
 * Builds a lazy-list item holding the sessions block: a 10 dp spacer, a sessions header, and a
 * horizontally scrolling LazyRow of stat columns. The row content comes from
 * PSNSessionStatsRowContent, which uses PSNSessionStatItemContent for each cell. All three read
 * the same state passed in here.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameStatHeader

internal fun PSNSessionStatsSection(
    spacing: Spacing,
    state: PSNTrophiesState,
    context: Context,
    colors: AreaXColors
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(10.dp)
    )
    PSNGameStatHeader(
        title = stringResource(R.string.sessions)
    )
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = spacing.listSidePadding,
            end = spacing.listSidePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = PSNSessionStatsRowContent(
            state = state,
            context = context,
            colors = colors
        )
    )
}
