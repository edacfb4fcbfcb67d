/*
 * Draws one clickable icon for a guide in a lazy list. It reads the guide type from the shared
 * state by index and sends a click to the view model as a guide-selected event. The two listed
 * guide types get 10 dp of inner padding, so their icons draw smaller inside the same square.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlerel.playstation_network_presentation.model.PSNGuideType

/**
 * Renders a single guide-platform icon button for the guide at the given index;
 * clicking it reports the guide selection to the view model.
 */
class PSNGuideItem(
    private val state: PSNTrophyDetailsState,
    private val viewModel: PSNTrophyDetailsViewModel,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be valid for state.guides.
        val guide = state.guides[index]
        val isSpecial = guide == PSNGuideType.PSN_PROFILES || guide == PSNGuideType.PLAYSTATION_TROPHIES
        // The icon is a square whose size comes from the row height, using fillMaxHeight with
        // aspectRatio(1f).
        Image(
            painter = painterResource(guide.icon),
            contentDescription = "",
            modifier = androidx.compose.ui.Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .padding(if (isSpecial) 10.dp else 0.dp)
                .clickable { viewModel.onEvent(PSNTrophyDetailsEvent.OnGuideSelected(guide)) },
        )
    }
}
