/*
 * Draws a header card that summarises achievement progress for one game. A ConstraintLayout places
 * a rounded, shadowed panel, a cover image centred at the top that overlaps the panel's upper
 * edge, the earned/total fraction to the cover's left, the percentage to its right, and a thin
 * progress bar below both. An options icon appears at the top right only when a callback is
 * supplied. The status bar height is applied as top padding so all content starts below the system
 * bar.
 */
package com.fenlerel.steam_network_presentation.achievement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.components.generic.FractionHorizontalText
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * The percentage drives both the label and the bar exactly as passed in; it is not computed from
 * earned and total here.
 */
@Composable
fun SteamAchievementsHeader(
    modifier: Modifier = Modifier,
    total: Int,
    earned: Int,
    percentage: Int,
    imageUrl: String,
    statusBarHeight: Dp,
    onDisplayOptions: (() -> Unit)?
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = statusBarHeight, end = 10.dp)
    ) {
        // Each reference names one child for constrainAs; optionsButton stays unused when no
        // callback is given.
        val (cover, progressBar, background, fractionText, percentText, optionsButton) = createRefs()

        // --- Primary Box ---
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The panel starts 50dp down while the 60dp cover is anchored to the parent
                    // top, so the cover's lower 10dp overlaps the panel.
                    top.linkTo(parent.top, margin = 50.dp)
                    // The panel stretches to the parent bottom, which is set by the other
                    // children: the progress bar ends 50 + 70 + 16 = 136dp below the top padding.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)
        )

        // A null callback omits the icon entirely rather than showing a disabled one.
        if (onDisplayOptions != null) {
            Icon(
                painter = painterResource(id = R.drawable.options_button),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(optionsButton) {
                        end.linkTo(parent.end, margin = 15.dp)
                        top.linkTo(parent.top)
                        // A fixed 44dp box keeps the touch target size, while the 5dp inner
                        // padding leaves a 34dp glyph; clipping before clickable keeps the ripple
                        // rounded.
                        height = Dimension.value(44.dp)
                        width = Dimension.value(44.dp)
                    }
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onDisplayOptions() }
                    .padding(5.dp),
                tint = colors.primaryTextColor
            )
            Spacer(modifier = Modifier.width(10.dp))
        }

        // --- Cover ---
        val placeholder = painterResource(R.drawable.no_cover_placeholder)
        // The same drawable serves as placeholder and error, so loading and failed covers look
        // identical.
        val error = painterResource(R.drawable.no_cover_placeholder)
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both start and end to the parent with no width set centres the cover
                    // horizontally.
                    top.linkTo(parent.top)
                    height = Dimension.value(60.dp)
                }
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = placeholder,
            error = error,
            contentScale = ContentScale.Fit
        )

        // --- Texts ---
        FractionHorizontalText(
            Modifier.constrainAs(fractionText) {
                // The fraction occupies the panel width left of the cover, in a 70dp row starting
                // at the panel top.
                start.linkTo(background.start)
                end.linkTo(cover.start)
                top.linkTo(background.top)
                height = Dimension.value(70.dp)
                width = Dimension.fillToConstraints
            },
            earned.toString(), total.toString(), totalFontSize = 22.sp, progressFontSize = 26.sp
        )

        Text(
            text = "$percentage%",
            modifier = Modifier
                .constrainAs(percentText) {
                    // This mirrors the fraction on the cover's right side, and wrapContentHeight
                    // centres the text vertically within the same 70dp row.
                    start.linkTo(cover.end)
                    end.linkTo(background.end)
                    top.linkTo(background.top)
                    height = Dimension.value(70.dp)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.xbnLight,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp
        )

        // --- Progress bar ---
        Box(
            modifier = Modifier
                .constrainAs(progressBar) {
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                    // Anchoring to the percentage's bottom places the bar slot directly under the
                    // 70dp text row.
                    top.linkTo(percentText.bottom)
                    height = Dimension.value(16.dp)
                }
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 16dp slot aligns the 4dp bar to its bottom, leaving a 12dp gap above it, and the
            // slot's 8dp clip rounds the bar's ends.
            ProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                progress = percentage,
                progressColor = colors.xbnLight
            )
        }
    }
}
