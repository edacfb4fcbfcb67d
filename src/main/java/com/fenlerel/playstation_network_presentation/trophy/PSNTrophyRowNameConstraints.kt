/*
 * Places a composable below nameText and stretches it across nameText's horizontal span.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowNameConstraints(
    val nameText: ConstrainedLayoutReference,
    val hidden: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(anchor = nameText.end, margin = Dp(0.0f))
        constrainAs.start.linkTo(anchor = nameText.start, margin = Dp(0.0f))
        // hidden changes only this gap: 4 dp below nameText when true, 8 dp when false.
        constrainAs.top.linkTo(anchor = nameText.bottom, margin = Dp(if (hidden) 4.0f else 8.0f))
        // The width stretches between the start and end links, so it matches nameText's width
        // exactly.
        constrainAs.width = Dimension.fillToConstraints
    }
}
