/*
 * Draws a full-width settings header bar with a centered title and an optional tappable text or
 * icon on its right edge. A Box stacks two full-width, 40dp-tall layers: a Column that centers the
 * title, and a Row, shown only when a label or icon is given, that pushes the button to the end.
 * Because both layers share that height and center their content vertically, the button lines up
 * with the title. Colors come from the theme's composition local, and only the top inset of
 * paddingValues is used.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * A non-blank rightButton wins over rightButtonIcon; a blank or null label with a null icon shows
 * no button. paddingValues has no default and comes after the defaulted parameters, so callers
 * that skip those must pass it by name.
 */
@Composable
fun SettingsHeader(
    title: String,
    rightButton: String? = null,
    rightButtonIcon: Int? = null,
    paddingValues: PaddingValues,
    onRightButtonClick: () -> Unit = {}
) {
    // Read during composition, so the header recomposes with whatever colors the nearest provider
    // supplies.
    val colors = localAreaXColors.current

    // Background is applied before padding, so the color fills the padded area too. For example, a
    // 24dp top inset gives 34dp top padding, and the bar is 34 + 40 + 10 = 84dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor)
            .padding(
                start = 15.dp,
                top = paddingValues.calculateTopPadding() + 10.dp,
                end = 15.dp,
                bottom = 10.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Centered title
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            /** Title */
            Text(
                text = title,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Right button overlay
        if (!rightButton.isNullOrBlank() || rightButtonIcon != null) {
            // Drawn after the title Column, so it sits on top of it in the Box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-blank rightButton is drawn instead of the icon. Clipping before clickable
                // keeps the ripple inside the rounded corners, and padding after clickable widens
                // the touch area.
                if (!rightButton.isNullOrBlank()) {
                    /** Button */
                    Text(
                        text = rightButton,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onRightButtonClick() }
                            .padding(10.dp),
                        color = colors.primaryTextColor,
                        fontSize = 15.sp
                    )
                } else if(rightButtonIcon != null) {
                    // rightButtonIcon must be a drawable resource id for painterResource. The icon
                    // is tinted with the title's text color.
                    Icon(
                        painter = painterResource(id = rightButtonIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onRightButtonClick() }
                            .padding(10.dp),
                        tint = colors.primaryTextColor
                    )
                }
            }
        }
    }
}
