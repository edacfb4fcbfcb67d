/*
 * Anchors a composable to mainContent's start edge and near its bottom; only top and start are
 * linked, so its size comes from its own content.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class PSNTrophyRowMainConstraints(
    val mainContent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // The -20 dp margin moves the top 20 dp above mainContent's bottom, so the element
        // overlaps mainContent's lower edge.
        constrainAs.top.linkTo(anchor = mainContent.bottom, margin = Dp(-20.0f))
        constrainAs.start.linkTo(anchor = mainContent.start, margin = Dp(0.0f))
    }
}
