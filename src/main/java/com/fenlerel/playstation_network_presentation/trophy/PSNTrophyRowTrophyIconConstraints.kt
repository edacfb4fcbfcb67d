/*
 * Fixes a composable at 70 by 70 dp in the parent's top-end corner, with no margins.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PSNTrophyRowTrophyIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top, margin = Dp(0.0f))
        constrainAs.end.linkTo(anchor = constrainAs.parent.end, margin = Dp(0.0f))
        // Only the top and end are linked, so the explicit size sets where the start and bottom
        // edges fall.
        constrainAs.width = Dimension.value(Dp(70.0f))
        constrainAs.height = Dimension.value(Dp(70.0f))
    }
}
