/*
 * Draws one trophy type's count as an icon beside a stacked fraction: the earned count on top, a
 * short divider, and the total beneath. A Row places a square icon and then a ConstraintLayout
 * that fills the remaining space. Inside the layout, the progress text is pinned to the top, and
 * both the divider and the total hang from its bottom edge. The row's height, set through the
 * caller's modifier, drives the icon size and how the text area is split.
 */
package com.fenlerel.psn_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import unnamed.AutoSizeText

@Composable
fun PSNTrophyTotalFraction(
    modifier: Modifier,
    type: PSNTrophyType,
    total: Int,
    progress: Int,
    totalFontSize: TextUnit = 10.sp,
    progressFontSize: TextUnit = 13.sp,
    small: Boolean = false,
    iconPadding: Dp = 0.dp
) {
    // Progress uses the primary text colour, while the divider and total share the secondary one.
    val colors = LocalAreaXColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxHeight then aspectRatio(1f) makes the icon a square whose side equals the row
        // height; iconPadding then shrinks the drawn area vertically, so a 40dp row with 4dp
        // padding leaves 32dp of height. The small flag selects iconSmall instead of icon.
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .padding(top = iconPadding, bottom = iconPadding),
            painter = painterResource(if (small) type.iconSmall else type.icon),
            contentDescription = ""
        )
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (progressRef, totalRef, dividerRef) = createRefs()

            // Linking both horizontal edges to the parent with fillToConstraints makes the text
            // span the full width, so TextAlign.Center centres it. fillMaxHeight(0.55f) gives it
            // 55% of the layout height, for example 22dp of a 40dp row.
            Text(
                modifier = Modifier
                    .constrainAs(progressRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .fillMaxHeight(0.55f)
                    .padding(0.dp),
                text = progress.toString(),
                color = colors.primaryTextColor,
                fontSize = progressFontSize,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            // The 20dp divider is centred because its start and end link to the parent, and it
            // sits directly under the progress text.
            Divider(
                modifier = Modifier
                    .constrainAs(dividerRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(progressRef.bottom)
                    }
                    .width(20.dp)
                    .height(0.5.dp),
                color = colors.secondaryTextColor,
            )

            // Starts at totalFontSize and shrinks so long totals stay on one line.
            AutoSizeText(
                modifier = Modifier
                    .constrainAs(totalRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(progressRef.bottom)
                        bottom.linkTo(parent.bottom)
                        // The total stretches from the progress text's bottom to the parent's
                        // bottom, taking the remaining 45% of the height. wrapContentHeight then
                        // centres it vertically within that band, which the divider also overlaps
                        // at its top.
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .padding(0.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                text = total.toString(),
                color = colors.secondaryTextColor,
                fontSize = totalFontSize,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

        }

    }
}
