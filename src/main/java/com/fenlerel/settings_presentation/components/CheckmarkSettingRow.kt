/*
 * Draws one tappable settings row: a title filling the free width and, when selected, a tinted
 * check icon after a 10dp gap, with an optional thin divider underneath. Colors come from the
 * localAreaXColors composition local, so the row follows whatever theme provides it. The caller
 * owns the selection state and reacts through onClick, since the row keeps no state of its own.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun CheckmarkSettingRow(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    divider: Boolean,
    fullWidthDivider: Boolean,
    onClick: () -> Unit
) {
    val areaXColors = localAreaXColors.current

    // The caller's modifier comes first in the chain, then fill, background and click are added,
    // so the clickable area spans the whole column, divider included.
    Column (
        modifier =  modifier
            .fillMaxWidth()
            .background(areaXColors.settingsRowColor)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 15.dp,
                    end = 20.dp,
                    bottom = 15.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1F) gives the title all the width left after the icon, pushing the check to
            // the end edge so a long title wraps instead of overlapping it.
            Text(
                modifier = Modifier.weight(1F),
                text = title,
                color = areaXColors.primaryTextColor,
                fontSize = 15.sp
            )

            if (isSelected) {
                Spacer(modifier = Modifier.width(10.dp))

                Icon (
                    modifier = Modifier.size(25.dp),
                    imageVector = Icons.Default.Check,
                    contentDescription = "",
                    tint = areaXColors.highlightColor
                )
            }
        }

        if (divider) {
            HorizontalDivider(
                modifier = Modifier
                    .height(0.5.dp)
                    .padding(start = if (fullWidthDivider) 0.dp else 20.dp)
                    .fillMaxWidth(),
                color = areaXColors.dividerColor)
        }
    }
}
