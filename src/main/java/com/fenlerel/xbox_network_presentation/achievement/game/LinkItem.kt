/*
 * Renders the link at a given index of state.links as a padded row and reports a tap to the view
 * model as an OnLinkSelected event carrying that link.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LinkItem(
    private val state: XBNAchievementsState,
    private val viewModel: XBNAchievementsViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside state.links throws an IndexOutOfBoundsException.
        val guideType = state.links[index]

        XBNGameLinkRow(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp),
            imageUrl = guideType.icon,
            text = guideType.title,
            fallbackTitle = guideType.title,
            onLinkClick = { viewModel.onEvent(XBNAchievementsEvent.OnLinkSelected(guideType)) }
        )
    }
}
