/*
 * Draws a rounded, themed card that shows three labelled values, in the order first, last and
 * duration. PSNProgressDurationStatsRow reads colors and dimensions from composition locals, looks
 * up each label in string resources and passes the label and its caller-formatted value to
 * PSNProgressDurationStatsRowRow. That composable lays out one label/value line.
 */
package com.fenlerel.playstation_network_presentation.trophy.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNProgressDurationStatsRow(
    first: String,
    last: String,
    duration: String
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // The first padding comes before clip and background, so it acts as an outer margin. The
    // second padding insets the rows inside the rounded background.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.statisticCornerRadius))
            .background(colors.primaryBackgroundColor)
            .padding(10.dp)
    ) {
        PSNProgressDurationStatsRowRow(
            title = stringResource(id = R.string.first),
            value = first
        )
        PSNProgressDurationStatsRowRow(
            title = stringResource(id = R.string.last),
            value = last
        )
        PSNProgressDurationStatsRowRow(
            title = stringResource(id = R.string.duration),
            value = duration
        )
    }
}

@Composable
fun PSNProgressDurationStatsRowRow(title: String, value: String) {
    val colors = LocalAreaXColors.current
    // Every row has a fixed 30.dp height, so the three rows stay evenly spaced whatever text they
    // hold.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .height(30.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The label column is a fixed 100.dp wide and end-aligned, so the colons line up and every
        // value starts at the same x. A title "X" renders as "X :".
        Text(
            modifier = Modifier.width(100.dp),
            lineHeight = 18.sp,
            fontSize = 14.sp,
            text = "$title :",
            color = colors.secondaryTextColor,
            textAlign = TextAlign.End
        )

        // The value has no width set, so it follows the label after the 5.dp gap. It uses the
        // primary text color, against the secondary color of the label.
        Text(
            lineHeight = 18.sp,
            fontSize = 14.sp,
            text = value,
            color = colors.primaryTextColor
        )
    }
}
