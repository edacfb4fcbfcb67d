/*
 * Places a composable across trophyIcon's horizontal span, with its bottom 4 dp above
 * progressBar's top, so it sits just over the progress bar.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowProgressConstraints(
    val trophyIcon: ConstrainedLayoutReference,
    val progressBar: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = trophyIcon.start, margin = Dp(0.0f))
        constrainAs.end.linkTo(anchor = trophyIcon.end, margin = Dp(0.0f))
        constrainAs.bottom.linkTo(anchor = progressBar.top, margin = Dp(4.0f))
        // No top link is set, so the vertical position comes only from the bottom anchor, and the
        // height follows the content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
