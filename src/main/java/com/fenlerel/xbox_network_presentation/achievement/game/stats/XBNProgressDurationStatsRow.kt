/*
 * Renders a rounded card with three labelled rows for the first, last and duration strings, which
 * are shown exactly as passed in. XBNProgressDurationStatsRow takes the theme colors and corner
 * radius from composition locals. It passes each value with a localized title to
 * XBNProgressDurationStatsRowText, which lays out a fixed-width label and then the value.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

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
import com.fenlerel.xbox_network_presentation.R

@Composable
fun XBNProgressDurationStatsRow(
    first: String,
    last: String,
    duration: String,
) {
    val colors = LocalAreaXColors.current
    // The padding before clip and background leaves a 10dp outer margin. The padding after them
    // gives 10dp of inner spacing inside the colored area, so swapping their order changes which
    // area gets the color.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalDimens.current.statisticCornerRadius))
            .background(colors.primaryBackgroundColor)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        XBNProgressDurationStatsRowText(
            title = stringResource(R.string.first),
            value = first
        )
        XBNProgressDurationStatsRowText(
            title = stringResource(R.string.last),
            value = last
        )
        XBNProgressDurationStatsRowText(
            title = stringResource(R.string.duration),
            value = duration
        )
    }
}

@Composable
fun XBNProgressDurationStatsRowText(
    title: String,
    value: String
) {
    // The fixed 30dp height keeps every row the same size, so the card's colored area is 3 × 30dp
    // + 2 × 10dp = 110dp tall.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .height(30.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 100dp width with end alignment puts every colon at the same x position, so all
        // three values start in one column.
        Text(
            text = "$title :",
            modifier = Modifier.width(100.dp),
            color = LocalAreaXColors.current.secondaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.End
        )
        // The value keeps its natural width and starts 5dp after the label, because of spacedBy.
        Text(
            text = value,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp
        )
    }
}
