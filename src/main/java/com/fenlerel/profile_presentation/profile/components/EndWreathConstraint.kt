/*
 * Pins an element to its parent's end edge, inset by offset dp, and sizes it from
 * profileItemGotyWreathSize scaled by iconScale; as a (ConstrainScope) -> Unit it can be passed
 * directly as a constraint block.
 */
package com.fenlerel.profile_presentation.profile.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.fenlerel.core_ui.dimensions.Dimens

internal class EndWreathConstraint(
    private val offset: Float,
    private val dimens: Dimens,
    private val iconScale: Float
) :  (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = offset.dp
        )
        scope.top.linkTo(anchor = scope.parent.top)
        // Linking both top and bottom centres the element vertically between the parent top and
        // the parent bottom minus offset, so an offset of 8 lifts it by 4 dp.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = offset.dp
        )
        scope.width = Dimension.value(dimens.profileItemGotyWreathSize.first * iconScale)
        scope.height = Dimension.value(dimens.profileItemGotyWreathSize.second * iconScale)
    }
}
