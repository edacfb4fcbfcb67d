/*
 * Draws one tappable settings row, with the title on the left, the current value in the highlight
 * color on the right and an optional thin divider below, all colored from the theme's local color
 * set.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun SelectionSettingRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onClick: () -> Unit,
    divider: Boolean,
    fullWidthDivider: Boolean
) {
    val colors = localAreaXColors.current

    // Background and click handler sit on the outer column, so the divider strip shares the row
    // color and responds to taps too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor)
            .clickable { onClick() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title whatever width the value and spacer leave, pushing the
            // value to the right edge; a long title wraps instead of squeezing the value.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = value,
                color = colors.highlightColor,
                fontSize = 15.sp
            )
        }

        if (divider) {
            // The 20dp start inset lines the divider up with the text; fullWidthDivider removes it
            // and only matters when divider is true.
            HorizontalDivider(
                modifier = Modifier
                    .height(0.5.dp)
                    .padding(start = if (fullWidthDivider) 0.dp else 20.dp)
                    .fillMaxWidth(),
                color = colors.dividerColor
            )
        }
    }
}
