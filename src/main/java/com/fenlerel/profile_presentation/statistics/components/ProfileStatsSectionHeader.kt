/*
 * Draws a statistics section header: a title with an optional smaller subtitle on the left and,
 * when a filter callback is given, a tappable filter icon on the right. All colors come from
 * LocalAreaXColors, so the header follows the palette that composition local provides.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun ProfileStatsSectionHeader(
    title: String,
    subtitle: String? = null,
    onFilter: (() -> Unit)? = null
){
    // The row is 50dp tall with 10dp side padding, and the icon below is also 50dp, so it fills
    // the row height exactly.
    Row(
        modifier =
        Modifier.fillMaxWidth()
            .height(50.dp)
            .padding(
                start = 10.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text column all the width the icon leaves, which pushes the icon to
        // the end. With no icon, the column spans the whole row.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // Null, empty or whitespace-only subtitles are skipped, so the title sits centered
            // alone in the column.
            if(!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 12.sp
                )
            }
        }

        onFilter?.let {
            // Padding comes after clickable, so the whole 50dp square reacts to taps while the
            // glyph is drawn in the inner 30dp.
            Icon(
                painter = painterResource(id = R.drawable.filter),
                contentDescription = "filter",
                modifier =
                    Modifier
                        .size(50.dp)
                        .clickable(onClick = it)
                        .padding(
                            10.dp
                        ),
                tint = LocalAreaXColors.current.primaryTextColor
            )
        }
    }
}
