/*
 * Makes a composable fill the icon reference, inset by 10 dp on every side, so it sits inside the
 * icon's bounds.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowFillIconConstraints(
    val icon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = icon.top, margin = Dp(10.0f))
        constrainAs.bottom.linkTo(anchor = icon.bottom, margin = Dp(10.0f))
        constrainAs.start.linkTo(anchor = icon.start, margin = Dp(10.0f))
        constrainAs.end.linkTo(anchor = icon.end, margin = Dp(10.0f))
        // Both dimensions use fillToConstraints, so the size is the icon's size minus 20 dp; for
        // an icon 80 dp square the result is 60 dp square (80 − 10 − 10).
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
