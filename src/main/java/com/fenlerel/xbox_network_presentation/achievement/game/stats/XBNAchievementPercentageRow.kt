/*
 * Lays out one achievement row of fixed 105dp height with ConstraintLayout. A rounded, clickable
 * panel sits inset from the left and top, and the cover image sits to its left, overlapping its
 * top-left corner. The name and description text go inside the panel, and a 70dp progress circle
 * sits at the right. The panel's right edge is tied to the circle, and both texts are tied to the
 * panel, so the circle's position sets how wide the text area can be.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R as coreUiR
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * Row for game achievements that show the amount of people who have achieved them
 * 
 * @param modifier Modifiers
 * @param name Achievement name
 * @param detail Achievement description
 * @param imageUrl Image url for the achievement
 * @param progress Progress of unlocked rarity
 */
@Composable
fun XBNAchievementPercentageRow(
    modifier: Modifier = Modifier,
    name: String,
    detail: String,
    imageUrl: String,
    progress: Int,
    onClick: () -> Unit,
) {
    // Colors and dimensions come from composition locals, so the row follows whatever theme
    // provider wraps it.
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(105.dp)
    ) {
        // The constraints reference each other in both directions: the panel ends at the circle,
        // and the circle is centred on the panel. ConstraintLayout resolves these together,
        // whatever the declaration order.
        val (cover, nameText, description, progressPercentage, background) = createRefs()

        // Because the panel starts 40dp in and 20dp down, the cover (20dp in, top 0) overlaps its
        // top-left corner.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start, margin = 40.dp)
                    top.linkTo(parent.top, margin = 20.dp)
                    bottom.linkTo(parent.bottom)
                    // On a 360dp-wide row, the circle spans 270..340, so the panel spans 40..260
                    // (220dp wide) and runs from 20dp to 105dp vertically.
                    end.linkTo(progressPercentage.start, margin = 10.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(6.dp))
                .background(color = colors.displayViewBackgroundColor)
                .clickable { onClick() }
        )

        // The placeholder and the error image are the same drawable, so loading and failed URLs
        // look identical.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            placeholder = painterResource(id = coreUiR.drawable.no_cover_placeholder),
            error = painterResource(id = coreUiR.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .constrainAs(ref = cover) {
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(description.top, margin = 5.dp)
                    // The cover's width is left unset, so with Fit it follows the image's aspect
                    // ratio. Its height ends 5dp above the description's top (60dp), giving 55dp.
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
        )

        AutoResizeText(
            text = name,
            color = colors.primaryTextColor,
            fontSizeRange = FontSizeRange(min = 13.sp, max = 16.sp),
            maxLines = 2,
            modifier = Modifier
                .constrainAs(ref = nameText) {
                    // The name slot runs from the panel top plus 5dp (25dp) to 5dp above the
                    // description (55dp), which is 30dp. wrapContentHeight centres the text in
                    // that slot. Since the start is tied to the cover's end, a wider cover narrows
                    // the name.
                    start.linkTo(cover.end, margin = 10.dp)
                    top.linkTo(background.top, margin = 5.dp)
                    end.linkTo(background.end, margin = 5.dp)
                    bottom.linkTo(description.top, margin = 5.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically)
        )

        AutoResizeText(
            text = detail,
            color = colors.primaryTextColor,
            lineHeight = 18.sp,
            fontSizeRange = FontSizeRange(min = 11.sp, max = 14.sp),
            maxLines = 2,
            modifier = Modifier
                .constrainAs(ref = description) {
                    // The description starts at the panel's start, not the cover's end, so it
                    // extends under the cover. Its fixed 40dp height holds two 18sp lines.
                    start.linkTo(background.start, margin = 10.dp)
                    bottom.linkTo(background.bottom, margin = 5.dp)
                    end.linkTo(background.end, margin = 10.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(40.dp)
                }
        )

        // The circle is centred vertically on the panel (20..105dp), and progress is passed
        // through unchanged as a Float.
        ProgressCircle(
            modifier = Modifier
                .constrainAs(ref = progressPercentage) {
                    end.linkTo(parent.end, margin = 20.dp)
                    top.linkTo(background.top)
                    bottom.linkTo(background.bottom)
                    height = Dimension.value(70.dp)
                    width = Dimension.value(70.dp)
                },
            size = 70.dp,
            foregroundIndicatorColor = colors.xbnLight,
            shadowColor = colors.progressCircleShadow,
            progress = progress.toFloat(),
            showValue = true
        )
    }
}
