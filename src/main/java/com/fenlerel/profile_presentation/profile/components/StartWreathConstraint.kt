/*
 * The same as EndWreathConstraint, mirrored onto the parent's start edge: the start is inset by
 * offset dp, it is centred vertically above a bottom margin of offset dp, and its size comes from
 * the scaled wreath dimensions.
 */
package com.fenlerel.profile_presentation.profile.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.fenlerel.core_ui.dimensions.Dimens

internal class StartWreathConstraint(
    private val offset: Float,
    private val dimens: Dimens,
    private val iconScale: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = offset.dp
        )
        scope.top.linkTo(anchor = scope.parent.top)
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = offset.dp
        )
        // The pair's first value gives the width and its second the height; both are multiplied by
        // the same iconScale, so the aspect ratio is preserved.
        scope.width = Dimension.value(dimens.profileItemGotyWreathSize.first * iconScale)
        scope.height = Dimension.value(dimens.profileItemGotyWreathSize.second * iconScale)
    }
}
