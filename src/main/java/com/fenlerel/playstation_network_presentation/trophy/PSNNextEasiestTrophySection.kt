/*
 * Builds a lazy-list item that shows the header for the next easiest trophy and a single trophy
 * row below it. Each text field of the trophy is resolved against the given Context. Tapping the
 * row sends a trophy-selected event to the view model through PSNTrophySelectAction.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyItem
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameStatHeader

/**
 * Returns the content lambda instead of drawing directly, so a caller can hand it over as item
 * content.
 */
internal fun PSNNextEasiestTrophySection(
    state: PSNTrophiesState,
    trophy: PSNTrophyItem,
    context: Context,
    colors: AreaXColors,
    viewModel: PSNTrophiesViewModel
): @Composable LazyItemScope.() -> Unit = {
    if (state.sessionStats.isNotEmpty()) {
        // The 10 dp gap is added only when sessionStats is non-empty; with no stats the header
        // starts with no gap above it.
        Spacer(
            modifier = Modifier.height(10.dp)
        )
    }
    PSNGameStatHeader(
        title = stringResource(R.string.next_easiest_trophy)
    )
    PSNTrophyRow(
        name = trophy.name.asString(context),
        detail = trophy.detail.asString(context),
        info = trophy.bottomText.asString(context),
        trophyType = trophy.trophyType,
        hidden = trophy.hidden,
        locked = trophy.locked,
        imageUrl = trophy.iconUrl,
        progress = trophy.progress,
        rarity = trophy.rarity.asString(context),
        backgroundColor = colors.primaryBackgroundColor,
        onClick = PSNTrophySelectAction(
            viewModel = viewModel,
            trophy = trophy
        )
    )
}
