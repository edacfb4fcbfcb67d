/*
 * Draws a fixed 200 by 180 dp trophy card with ConstraintLayout: a one-line heading at the top, a
 * 70 dp icon below it, then the trophy name and a details line, each placed under the previous
 * one. A rounded background box is the only element with a click handler, and it calls onClick.
 * The theme colors and the icon corner radius come from composition locals read when the function
 * runs.
 */
package com.fenlerel.playstation_network_presentation.trophy.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
internal fun PSNSpecialTrophyColumn(
    title: String,
    iconUrl: String,
    trophyName: String,
    details: String,
    onClick: () -> Unit
) {
    // Both locals are read here in the composable body, because CompositionLocal.current can only
    // be read during composition.
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    ConstraintLayout(
        modifier = Modifier
            .width(200.dp)
            .height(180.dp)
    ) {
        // The background reference lets the icon and the texts anchor to the card, and the card
        // anchor to the icon, inside one layout pass.
        val (titleTxt, icon, nameTxt, detailsTxt, background) = createRefs()

        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleTxt) {
                    // A 5 dp margin on each side with fillToConstraints gives the heading 200 - 2
                    // * 5 = 190 dp of width.
                    start.linkTo(parent.start, 5.dp)
                    end.linkTo(parent.end, 5.dp)
                    top.linkTo(parent.top)

                    width = Dimension.fillToConstraints
                },
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        // Card background starts halfway down the icon so the icon overlaps its top edge
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The icon is 70 dp tall, so with this 40 dp offset its top 40 dp sits above
                    // the card and its lower 30 dp overlaps it.
                    top.linkTo(icon.top, 40.dp)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)
                .clickable {
                    onClick()
                }
        )

        // The icon is declared after the background box, so it is drawn on top of the card where
        // the two overlap.
        AsyncImage(
            model = iconUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The icon has no top link to the background, which avoids a loop, because the
                    // background already takes its top from the icon.
                    top.linkTo(titleTxt.bottom, 10.dp)

                    height = Dimension.value(70.dp)
                    width = Dimension.value(70.dp)
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            contentScale = ContentScale.Fit
        )

        Text(
            text = trophyName,
            modifier = Modifier
                .constrainAs(nameTxt) {
                    // The background spans the parent, so this text also gets 190 dp of width,
                    // measured against the card's edges.
                    start.linkTo(background.start, 5.dp)
                    end.linkTo(background.end, 5.dp)
                    top.linkTo(icon.bottom, 10.dp)

                    width = Dimension.fillToConstraints
                },
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            maxLines = 2,
        )

        // With maxLines set to 1, the details text is cut off after its first line.
        Text(
            text = details,
            modifier = Modifier
                .constrainAs(detailsTxt) {
                    start.linkTo(background.start, 5.dp)
                    end.linkTo(background.end, 5.dp)
                    top.linkTo(nameTxt.bottom, 10.dp)

                    width = Dimension.fillToConstraints
                },
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            maxLines = 1,
        )
    }
}
