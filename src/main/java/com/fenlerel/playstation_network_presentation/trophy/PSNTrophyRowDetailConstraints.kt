/*
 * Sets constraints for a composable placed below detailText and spanning the same horizontal
 * extent as nameText, with its bottom held 8 dp above the parent's bottom.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowDetailConstraints(
    val nameText: ConstrainedLayoutReference,
    val detailText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(anchor = nameText.end, margin = Dp(0.0f))
        constrainAs.start.linkTo(anchor = nameText.start, margin = Dp(0.0f))
        // The top sits 5 dp below detailText's bottom, and the bottom links to the parent, so the
        // element is placed between these two anchors.
        constrainAs.top.linkTo(anchor = detailText.bottom, margin = Dp(5.0f))
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom, margin = Dp(8.0f))
        // The width stretches to the distance between the start and end links to nameText.
        constrainAs.width = Dimension.fillToConstraints
    }
}
