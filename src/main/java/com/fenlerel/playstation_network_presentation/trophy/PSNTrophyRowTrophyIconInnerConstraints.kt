/*
 * Places a composable directly under trophyIcon with no gap, with its width matched to
 * trophyIcon's.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowTrophyIconInnerConstraints(
    val trophyIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = trophyIcon.start, margin = Dp(0.0f))
        constrainAs.end.linkTo(anchor = trophyIcon.end, margin = Dp(0.0f))
        constrainAs.top.linkTo(anchor = trophyIcon.bottom, margin = Dp(0.0f))
        // fillToConstraints ties the width to the start and end links to trophyIcon; for a 70 dp
        // trophyIcon the element is 70 dp wide, and the height follows its content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
