/*
 * Gives a composable a fixed 80 by 80 dp size, placed 10 dp from the parent's start.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PSNTrophyRowIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top, margin = Dp(10.0f))
        // The top and bottom both link to the parent with 10 dp margins, so the fixed-height
        // element is positioned between them, not just pinned to the top.
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom, margin = Dp(10.0f))
        constrainAs.start.linkTo(anchor = constrainAs.parent.start, margin = Dp(10.0f))
        constrainAs.width = Dimension.value(Dp(80.0f))
        constrainAs.height = Dimension.value(Dp(80.0f))
    }
}
