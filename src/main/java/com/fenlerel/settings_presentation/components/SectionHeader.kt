/*
 * Draws a full-width section heading framed by a thin divider above and below. The title is on the
 * left, and an optional "hide/show" label and reorder icon sit at the right end of the same row.
 * Colours come from the theme's composition local.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors

import com.fenlerel.settings_presentation.R as SettingsR
import com.fenlerel.core_ui.R as CoreUiR

/**
 * The large flag sets the gap above the title, hideShowLabel adds the text label, and reorderIcon
 * adds the icon.
 */
@Composable
fun SectionHeader(title: String, large: Boolean, reorderIcon: Boolean = false, hideShowLabel: Boolean = false) {
    val colors = localAreaXColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        HorizontalDivider(modifier = Modifier.height(0.5.dp), color = colors.dividerColor)
        // A large header gets 50dp of space below the top divider and a normal one gets 20dp.
        if (large) Spacer(modifier = Modifier.height(50.dp))
        else Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 30.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 with fill makes the title take all width the trailing items leave, so the
            // label and icon are pushed to the row's end.
            Text(
                modifier = Modifier.weight(1f, true),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            if (hideShowLabel) {
                Text(
                    text = stringResource(SettingsR.string.hide_show),
                    color = colors.primaryTextColor,
                    fontSize = 12.sp
                )
                // This gap appears only when the label and the icon are both shown, so it never
                // trails a lone label.
                if (reorderIcon) Spacer(modifier = Modifier.width(10.dp))
            }
            if (reorderIcon) {
                Icon(
                    painter = painterResource(CoreUiR.drawable.reorder),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = colors.primaryTextColor
                )
            }
        }
        // The 5dp spacer here adds to the row's 5dp bottom padding before the closing divider.
        Spacer(modifier = Modifier.height(5.dp))
        HorizontalDivider(modifier = Modifier.height(0.5.dp), color = colors.dividerColor)
    }
}
