/*
 * Draws the heading of a layout settings section as a full-width block: a thin divider, a top gap,
 * one row with a left-aligned label and two fixed-width column captions, a small gap, then a
 * second divider. The only input, large, changes just the height of the top gap.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R

@Composable
fun ProfileLayoutSectionHeader(
    large: Boolean
) {
    // Colours come from the theme's composition local, so both dividers and all three captions
    // follow whatever palette the enclosing theme provides.
    val colors = LocalAreaXColors.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier
                .height(0.5.dp),
            color = colors.dividerColor
        )

        // The large flag sets the gap above the captions to 50 dp; otherwise the gap is 20 dp.
        if (large)
            Spacer(modifier = Modifier.height(50.dp))
        else
            Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 0.dp, top = 0.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier.weight(1f, true),
                text = stringResource(R.string.layout),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // Both small captions wrap to at most two 16 sp lines, centred within their fixed
            // widths.
            Text(
                modifier = Modifier.width(100.dp),
                text = stringResource(R.string.horizontal_vertical),
                color = colors.primaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                maxLines = 2
            )

            Text(
                modifier = Modifier.width(110.dp),
                text = stringResource(R.string.number_of_columns),
                color = colors.primaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                maxLines = 2
            )

        }

        // This 5 dp gap adds to the row's own 5 dp bottom padding before the closing divider.
        Spacer(modifier = Modifier.height(5.dp))

        HorizontalDivider(
            modifier = Modifier
                .height(0.5.dp),
            color = colors.dividerColor
        )
    }
}
