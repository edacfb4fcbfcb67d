/*
 * Draws one settings row for a profile section's layout. It shows a title, a switch for vertical
 * orientation, a minus/count/plus stepper for the column count, and an optional divider
 * underneath. The row holds no state of its own: it displays the isVertical and numberOfColumns it
 * is given and reports changes through the two callbacks. The caller must store the new values and
 * recompose before the switch or count changes on screen. Colors come from the theme's
 * localAreaXColors composition local.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun ProfileSectionLayoutRow(
    title: String,
    isVertical: Boolean,
    numberOfColumns: Int,
    divider: Boolean,
    fullWidthDivider: Boolean,
    onIsVerticalChanged: (Boolean) -> Unit,
    onColumnsChanged: (Int) -> Unit,
) {
    // Read once per composition; all texts, the switch's unchecked track and the divider take
    // their colors from this object.
    val colors = localAreaXColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the title all width left after the fixed-size switch and stepper, so
            // a long title wraps instead of pushing the controls off the row.
            Text(
                modifier = Modifier.weight(1f, fill = true),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The callback is passed straight through, so the switch moves only after the caller
            // sends back the new isVertical.
            Switch(
                checked = isVertical,
                onCheckedChange = onIsVerticalChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color.PSNLight,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = colors.secondaryTextColor
                )
            )

            Spacer(modifier = Modifier.width(10.dp))

            // Asks for one fewer column with no lower bound applied here, so at numberOfColumns 1
            // it sends 0 and any limit is the caller's. Clip comes before clickable so the press
            // ripple stays inside the rounded corners.
            Text(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onColumnsChanged(numberOfColumns - 1) }
                    .wrapContentSize(align = Alignment.Center),
                text = "-",
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium
            )

            // The fixed 30.dp width stops the minus and plus buttons from shifting when the count
            // gains a digit, for example going from 9 to 10.
            Text(
                modifier = Modifier
                    .width(30.dp)
                    .wrapContentSize(align = Alignment.Center),
                text = "$numberOfColumns",
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium
            )

            // Mirrors the minus button, sending numberOfColumns + 1 with no upper bound applied
            // here.
            Text(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onColumnsChanged(numberOfColumns + 1) }
                    .wrapContentSize(align = Alignment.Center),
                text = "+",
                color = colors.primaryTextColor,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
            )
        }

        if (divider) {
            // The 20.dp start inset matches the row's start padding, so an inset divider lines up
            // with the title, while fullWidthDivider drops the inset to 0.dp.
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
