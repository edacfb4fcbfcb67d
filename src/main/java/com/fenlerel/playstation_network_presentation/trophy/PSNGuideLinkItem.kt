/*
 * Renders the guide link row at a given index, padded 20 dp on both sides, and sends that link to
 * the view model when tapped.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class PSNGuideLinkItem(
    private val state: PSNTrophiesState,
    private val viewModel: PSNTrophiesViewModel
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within state.links; an out-of-range index throws.
        val link = state.links[index]
        PSNGameLinkRow(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            icon = link.icon,
            name = link.title,
            type = stringResource(id = link.type),
            onClick = OnLinkSelectedAction(viewModel, link)
        )
    }
}
