/*
 * Draws one settings row with a title, a switch and an optional thin divider underneath. The row
 * keeps no state of its own: the switch shows only isSelected, so a tap changes nothing on screen
 * until the caller handles onCheckedChanged and passes the new value back. Most colors come from
 * the current theme composition local, but both thumbs are fixed white and the checked track is
 * fixed to PSNLight.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun ToggleSettingRow(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    divider: Boolean,
    fullWidthDivider: Boolean
) {
    val colors = LocalAreaXColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width left after the spacer and switch, so a long
            // title wraps instead of pushing the switch out of the row.
            Text(
                modifier = Modifier.weight(1f, fill = true),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.width(10.dp))

            Switch(
                checked = isSelected,
                onCheckedChange = onCheckedChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color.PSNLight,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = colors.secondaryTextColor
                )
            )
        }

        // fullWidthDivider matters only when divider is true; false indents the line by 20dp so it
        // starts level with the title's start padding.
        if (divider) {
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
