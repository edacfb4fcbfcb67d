/*
 * Draws a skeleton placeholder for a horizontal row of user news cards, using theme colors and
 * dimensions read from composition locals. UserNewsLoadingRow lays out four copies of
 * UserNewsLoadingItem in a row that scrolls sideways. Each item is a ConstraintLayout with a
 * cover-shaped block sitting above a rounded card, plus two text-bar blocks inside that card. The
 * blocks have no content; only their size, position and background color form the placeholder.
 */
package com.fenlerel.news_feed_presentation.feed.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun UserNewsLoadingRow(modifier: Modifier) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The count is fixed at four. Four 150dp items with three 10dp gaps make a row 630dp wide,
        // plus the 20dp start padding, and horizontalScroll lets the user reach whatever does not
        // fit.
        repeat(4) { UserNewsLoadingItem() }
    }
}

@Composable
fun UserNewsLoadingItem() {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .width(150.dp)
    ) {
        // All four references are created up front, so a block can link to one declared after it,
        // as title does with countTxt.
        val (image, content, title, countTxt) = createRefs()

        // The cover block is horizontally centered, and its bottom is linked to the card's top
        // with a -10dp margin. zIndex(2f) makes it draw above the card wherever the two overlap,
        // even though the card is declared later.
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(content.top, -10.dp)
                    height = Dimension.value(86.dp)
                    width = Dimension.value(68.dp)
                }
                .background(
                    color = colors.loadingImageComponent,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius),
                )
                .zIndex(2f)
        )

        Box(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The card is pinned to the bottom of the full-height item, so every other
                    // block is placed relative to it.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.value(140.dp)
                    height = Dimension.value(80.dp)
                }
                .background(
                    color = colors.displayViewBackgroundColor,
                    shape = RoundedCornerShape(6.dp),
                )
                .padding(start = 10.dp, top = 18.dp, end = 10.dp, bottom = 10.dp)
        )


        Box(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(content.start, 10.dp)
                    end.linkTo(content.end, 10.dp)
                    bottom.linkTo(countTxt.top, 10.dp)
                    top.linkTo(content.top, 15.dp)
                    // The title bar's height comes from its constraints. In the 80dp card,
                    // countTxt spans 59dp to 74dp from the card's top (80 - 6 - 15 = 59). The
                    // title then runs from 15dp to 59 - 10 = 49dp, giving 34dp, and its width is
                    // 140 - 20 = 120dp.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .background(
                    color = colors.loadingTextComponent,
                )
        )

        Box(
            modifier = Modifier
                .constrainAs(countTxt) {
                    start.linkTo(content.start, 10.dp)
                    end.linkTo(content.end, 10.dp)
                    // The count bar sits 6dp above the card's bottom with a fixed 15dp height, so
                    // it anchors the title bar above it.
                    bottom.linkTo(content.bottom, 6.dp)
                    height = Dimension.value(15.dp)
                    width = Dimension.fillToConstraints
                }
                .background(
                    color = colors.loadingTextComponent,
                )
        )
    }
}
