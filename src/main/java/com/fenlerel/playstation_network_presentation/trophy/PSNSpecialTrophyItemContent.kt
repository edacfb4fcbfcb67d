/*
 * Produces the per-index item content for the special trophies row: it reads state.specialTrophies
 * at the given index and draws it as a PSNSpecialTrophyColumn whose click selects that trophy.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNSpecialTrophyColumn

internal fun PSNSpecialTrophyItemContent(
    state: PSNTrophiesState,
    context: Context,
    viewModel: PSNTrophiesViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val trophy = state.specialTrophies[index]
    PSNSpecialTrophyColumn(
        title = trophy.title.asString(context),
        iconUrl = trophy.trophy.trophyIconUrl ?: "",
        trophyName = trophy.trophy.trophyName,
        details = trophy.detail.asString(context),
        onClick = PSNSpecialTrophySelectAction(
            viewModel = viewModel,
            trophy = trophy
        )
    )
}
