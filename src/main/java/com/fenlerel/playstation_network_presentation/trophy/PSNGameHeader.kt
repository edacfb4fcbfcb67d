/*
 * Draws a game's trophy header: a rounded card with the cover image overlapping its top edge, a
 * filter button with an optional extra-options button at the top right, and, inside the card, the
 * earned/total trophy count, a percentage, a thin progress bar and per-grade trophy totals. A
 * ConstraintLayout places most children relative to the card box. The card box starts 45dp below
 * the layout's top, leaving a band above it for the cover and the buttons. Data flows one way from
 * the parameters, and taps are only reported back through onFilter and onExtraOptions.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.components.generic.FractionHorizontalText
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_presentation.PSNTrophyTotalsProgress

/**
 * progress is shown as "$progress%" and passed unchanged to ProgressBar, with no clamping here.
 * totals and earnedTotals are read grade by grade. A null onExtraOptions hides the second button
 * and its spacer.
 */
@Composable
fun PSNGameHeader(
    imageUrl: String,
    progress: Int,
    totalTrophies: Int,
    earnedTotalTrophies: Int,
    totals: PSNTrophyTotals,
    earnedTotals: PSNTrophyTotals,
    onFilter: () -> Unit,
    onExtraOptions: (() -> Unit)? = null,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 0.dp, end = 10.dp)
    ) {
        // Seven references are created here, and each one is bound by exactly one constrainAs
        // below.
        val (trophyCount, cover, progressText, progressBar, buttons, totalsProgress, background) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The 45dp top margin opens the band above the card. The 80dp cover is pinned
                    // to the parent top, so it overlaps the first 35dp of the card.
                    top.linkTo(parent.top, margin = 45.dp)
                    width = Dimension.fillToConstraints
                    // Both dimensions fill their constraints, so the card stretches from 45dp
                    // below the top to the parent's bottom edge, sideways across the full padded
                    // width.
                    height = Dimension.fillToConstraints
                }
                .advancedShadow(
                    shadow = Shadow(0.dp, 4.dp, 12.dp, Color.Black),
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)

        )

        // The same no_cover_placeholder drawable is shown while the URL loads and when loading
        // fails. Linking both start and end to the parent centres the image horizontally.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Only the height is fixed. ContentScale.Fit keeps the aspect ratio inside
                    // that 80dp.
                    height = Dimension.value(80.dp)
                }
                .advancedShadow(
                    shadow = Shadow(0.dp, 2.dp, 12.dp, Color.Black),
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            error = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        ProgressBar(
            modifier = Modifier.constrainAs(progressBar) {
                // The bar is inset 10dp from each side of the card, and fillToConstraints
                // stretches it between those insets.
                start.linkTo(background.start, margin = 10.dp)
                end.linkTo(background.end, margin = 10.dp)
                // The bar hangs below the percentage text, so the text's line height decides the
                // bar's vertical position.
                top.linkTo(progressText.bottom, margin = 10.dp)
                height = Dimension.value(2.dp)
                width = Dimension.fillToConstraints
            },
            progress = progress,
            progressColor = colors.psnLight
        )

        Text(
            text = "$progress%",
            modifier = Modifier
                .constrainAs(progressText) {
                    // The text uses the same 10dp top margin as the trophy count, so both top
                    // edges line up inside the card.
                    top.linkTo(background.top, margin = 10.dp)
                    end.linkTo(background.end, margin = 20.dp)
                }, color = colors.psnLight, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, lineHeight = 26.sp
        )

        Row(
            modifier = Modifier
                .padding(end = 10.dp, bottom = 20.dp)
                .constrainAs(buttons) {
                    // The buttons are pinned to the parent, not the card. This keeps them in the
                    // band at the top right, beside the cover.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    height = Dimension.value(50.dp)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Icon(
                painter = painterResource(id = com.fenlerel.core_ui.R.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onFilter() },
                tint = colors.primaryTextColor
            )

            // The spacer is added only together with the second icon, so a lone filter icon gets
            // no trailing gap.
            if (onExtraOptions != null) {
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    painter = painterResource(id = com.fenlerel.core_ui.R.drawable.options_button),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onExtraOptions() },
                    tint = colors.primaryTextColor
                )
            }
        }

        FractionHorizontalText(
            modifier = Modifier.constrainAs(trophyCount) {
                start.linkTo(background.start, margin = 10.dp)
                top.linkTo(background.top, margin = 10.dp)
            },
            progress = earnedTotalTrophies.toString(),
            total = totalTrophies.toString(),
            totalFontSize = 20.sp,
            progressFontSize = 22.sp
        )

        PSNTrophyTotalsProgress(
            modifier = Modifier.constrainAs(totalsProgress) {
                // Unlike the bar, the per-grade row spans the full parent width.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(progressBar.bottom, margin = 10.dp)
                // Linking the bottom to the card's bottom with a 5dp margin keeps the fixed 50dp
                // row just inside the card's lower edge.
                bottom.linkTo(background.bottom, margin = 5.dp)
                width = Dimension.fillToConstraints
                height = Dimension.value(50.dp)
            },
            bronzeTotal = totals.bronze,
            bronzeEarned = earnedTotals.bronze,
            silverTotal = totals.silver,
            silverEarned = earnedTotals.silver,
            goldTotal = totals.gold,
            goldEarned = earnedTotals.gold,
            platinumTotal = totals.platinum,
            platinumEarned = earnedTotals.platinum,
            iconPadding = 5.dp
        )
    }
}
