/*
 * Draws one trophy group as a row of fixed 120dp height, laid out with ConstraintLayout. A
 * one-line name sits beside a trophy icon, and a cover image sits below the name. A percentage
 * label and a thin progress bar sit to the right of the cover, and the per-grade earned/total
 * counts fill the space left. Every child is placed by constraints on other children, so moving
 * one element also shifts every element linked to it. Colors and the cover corner radius come from
 * composition locals, not from parameters.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_presentation.PSNTrophyTotalsProgress

/**
 * The same progress value is shown as text with a percent sign and is also passed to ProgressBar.
 * earnedTotals and totals are paired grade by grade (bronze, silver, gold, platinum) for
 * PSNTrophyTotalsProgress.
 */
@Composable
fun PSNTrophyGroupRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    progress: Int,
    earnedTotals: PSNTrophyTotals,
    totals: PSNTrophyTotals
){
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
            .height(120.dp)
            .padding(start = 20.dp, end = 20.dp)
    ) {
        val (nameTxt, cover, progressTxt, progressBar, totalsProgress, icon) = createRefs()

        Text(
            text = name,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            color = colors.primaryTextColor,
            maxLines = 1,
            modifier = Modifier.constrainAs(nameTxt) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Ending the name 10dp before the icon and using fillToConstraints, with maxLines
                // 1, cuts a long name to a single line instead of letting it run under the icon.
                end.linkTo(icon.start, 10.dp)
                width = Dimension.fillToConstraints
            }
        )

        // The same drawable is used as the placeholder and the error image, so a failed load looks
        // the same as a pending one.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            error = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit,
            modifier = Modifier.constrainAs(cover) {
                    top.linkTo(nameTxt.bottom, 10.dp)
                    start.linkTo(nameTxt.start)
                    // Only the height is fixed, at 50dp, so the width follows the image as scaled
                    // by ContentScale.Fit.
                    height = Dimension.value(50.dp)
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
        )

        Text(
            text = "$progress%",
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            color = colors.psnLight,
            modifier = Modifier.constrainAs(progressTxt) {
                top.linkTo(cover.top)
                // The label's start and top are set by the cover. The progress bar then hangs off
                // the label's start and stretches to 20dp short of the parent end.
                start.linkTo(cover.end, 15.dp)
            }
        )

        ProgressBar(
            progress = progress,
            progressColor = colors.psnLight,
            modifier = Modifier.constrainAs(progressBar) {
                top.linkTo(progressTxt.bottom)
                start.linkTo(progressTxt.start)
                end.linkTo(parent.end, 20.dp)
                width = Dimension.fillToConstraints
                height = Dimension.value(2.dp)
            }
        )

        PSNTrophyTotalsProgress(
            bronzeTotal = totals.bronze,
            bronzeEarned = earnedTotals.bronze,
            silverTotal = totals.silver,
            silverEarned = earnedTotals.silver,
            goldTotal = totals.gold,
            goldEarned = earnedTotals.gold,
            platinumTotal = totals.platinum,
            platinumEarned = earnedTotals.platinum,
            iconPadding = 5.dp,
            modifier = Modifier.constrainAs(totalsProgress) {
                // Height and width both use fillToConstraints, so the counts take all the space
                // from 5dp below the bar to the row bottom, between the cover end and 5dp short of
                // the end.
                top.linkTo(progressBar.bottom, 5.dp)
                start.linkTo(cover.end)
                end.linkTo(parent.end, 5.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_trophy_group),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon) {
                    top.linkTo(nameTxt.top)
                    // The 20dp end margin adds to the row's 20dp end padding, so the 50x30dp icon
                    // ends 40dp from the row's outer edge.
                    end.linkTo(parent.end, 20.dp)
                    width = Dimension.value(50.dp)
                    height = Dimension.value(30.dp)
                },
            tint = colors.primaryTextColor
        )
    }
}
