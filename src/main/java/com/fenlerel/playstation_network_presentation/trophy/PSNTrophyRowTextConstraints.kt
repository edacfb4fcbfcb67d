/*
 * Lays out a composable between icon and trophyIcon: it starts 10 dp after icon's end, ends at
 * trophyIcon's start, and fills that width.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PSNTrophyRowTextConstraints(
    val icon: ConstrainedLayoutReference,
    val trophyIcon: ConstrainedLayoutReference,
    val hidden: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = icon.end, margin = Dp(10.0f))
        constrainAs.end.linkTo(anchor = trophyIcon.start, margin = Dp(0.0f))
        // When hidden is true, the top gap grows from 10 dp to 18 dp, which moves the element 8 dp
        // lower.
        constrainAs.top.linkTo(anchor = constrainAs.parent.top, margin = Dp(if (hidden) 18f else 10.0f))
        constrainAs.width = Dimension.fillToConstraints
    }
}
