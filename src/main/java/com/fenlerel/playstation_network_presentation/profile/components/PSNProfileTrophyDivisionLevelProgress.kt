/*
 * Draws a rounded card showing the current trophy level, the percent progress and the next level
 * in one row, with a thin progress bar underneath. The three texts are built first as styled
 * strings, and then placed in the column layout. The same progress value is used for both the
 * printed percentage and the bar.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

/**
 * The progress value is printed exactly as given, followed by a percent sign, and is handed
 * unchanged to ProgressBar. Nothing here clamps it, so a value of 120 would be shown as 120%.
 */
@Composable
fun PSNProfileTrophyDivisionLevelProgress(
    modifier: Modifier = Modifier,
    level: Int,
    nextLevel: Int,
    progress: Int
) {
    // Colors and dimensions come from composition locals, so the card follows whatever theme is
    // provided above it.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // The resource label is set at 13sp semibold and the number at 18sp bold, with a plain space
    // between them. For example, level 7 renders as the small label, a space, then a larger 7.
    val levelString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            // stringResource is a composable call. It works here because buildAnnotatedString runs
            // inline within this composable.
            append(stringResource(R.string.lv))
        }
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(level.toString())
        }
    }
    // This has the same styling as levelString and differs only in the number shown.
    val nextLevelString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            append(stringResource(R.string.lv))
        }
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(nextLevel.toString())
        }
    }
    // The number and the sign have no space between them. For example, progress 45 gives a bold
    // 18sp "45" followed by a smaller "%" in the secondary color.
    val progressString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(progress.toString())
        }
        withStyle(
            style = SpanStyle(
                color = colors.secondaryTextColor,
                fontSize = 11.sp
            )
        ) {
            append("%")
        }
    }

    // clip comes before background so the fill gets the rounded corners. padding comes after
    // background so the spacing sits inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
            .background(colors.displayViewBackgroundColor)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the current level to the left and the next level to the right. The
        // percentage gets equal gaps on each side, so it is centered only when both side texts
        // have the same width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(levelString)
            Text(progressString)
            Text(nextLevelString)
        }
        // The bar is 4dp tall and spans the full width inside the card's padding.
        ProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            progress = progress,
            progressColor = colors.psnLight,
            emptyColor = colors.secondaryTextColor
        )
    }
}
