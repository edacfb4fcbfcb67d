/*
 * Pins a composable to the parent's top, start and end with zero margins; no bottom link is set,
 * so its height follows its content.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PSNTrophyRowParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top, margin = Dp(0.0f))
        constrainAs.start.linkTo(anchor = constrainAs.parent.start, margin = Dp(0.0f))
        constrainAs.end.linkTo(anchor = constrainAs.parent.end, margin = Dp(0.0f))
    }
}
