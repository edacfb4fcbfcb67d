/*
 * Draws a full-width tappable settings row: a centered title between two thin divider lines on the
 * theme's display background, with colors taken from the current theme composition local.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun SettingsButton(
    title: String,
    color: Color = localAreaXColors.current.destructiveAction,
    onClick: () -> Unit
) {
    val colors = localAreaXColors.current
    // The click modifier sits on the whole column, so taps on the dividers and spacing count too.
    // With 20.dp between each child, the row's height is the text plus 40.dp plus both divider
    // lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.displayViewBackgroundColor)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = localAreaXColors.current.dividerColor
        )
        Text(
            text = title,
            color = color,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // This bottom divider repeats the top one, so the title is framed above and below.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = localAreaXColors.current.dividerColor
        )
    }
}
