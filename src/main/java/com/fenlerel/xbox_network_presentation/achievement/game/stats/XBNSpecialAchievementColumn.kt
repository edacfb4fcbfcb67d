/*
 * Renders a fixed 200 by 180 dp card with a one-line title, a centered icon, an achievement name
 * and a one-line details text over a rounded, clickable background panel. A ConstraintLayout
 * stacks the pieces top to bottom: title, then icon, name and details, each 10 dp below the one
 * before. The panel starts partway down the icon, so the icon's top overlaps the card's edge.
 * Colors and the icon corner radius come from composition locals.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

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
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun XBNSpecialAchievementColumn(
    title: String,
    iconUrl: String,
    achievementName: String,
    details: String,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = Modifier
            .width(200.dp)
            .height(180.dp)
    ) {
        // Constraints may name any reference here, whatever order the children are declared in, so
        // the panel can be tied to the icon declared after it.
        val (titleTxt, icon, nameTxt, detailsTxt, bg) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleTxt) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = 5.dp)
                end.linkTo(parent.end, margin = 5.dp)
                // Width is 200 - 5 - 5 = 190 dp, so a long title stays on its one centered line
                // instead of widening the card.
                width = Dimension.fillToConstraints
            },
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // The panel is declared before the icon and texts, so they draw on top of it.
        Box(
            modifier = Modifier
                .constrainAs(bg) {
                    // The icon is 70 dp tall, so its lower 30 dp sit inside the panel and its
                    // upper 40 dp rise above it.
                    top.linkTo(icon.top, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)
                .clickable { onClick() }
        )
        AsyncImage(
            model = iconUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(titleTxt.bottom, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the height is fixed; with ContentScale.Fit the image scales to fit
                    // inside the 70 dp.
                    height = Dimension.value(70.dp)
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            contentScale = ContentScale.Fit
        )
        Text(
            text = achievementName,
            modifier = Modifier.constrainAs(nameTxt) {
                top.linkTo(icon.bottom, margin = 10.dp)
                // The panel spans the parent's width, so this text is also 190 dp wide, capped at
                // two lines.
                start.linkTo(bg.start, margin = 5.dp)
                end.linkTo(bg.end, margin = 5.dp)
                width = Dimension.fillToConstraints
            },
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Text(
            text = details,
            modifier = Modifier.constrainAs(detailsTxt) {
                // Linked to the name's bottom, so a two-line name pushes the details down.
                top.linkTo(nameTxt.bottom, margin = 10.dp)
                start.linkTo(bg.start, margin = 5.dp)
                end.linkTo(bg.end, margin = 5.dp)
                width = Dimension.fillToConstraints
            },
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
