/*
 * Draws a full-width band of the caller's height that fades vertically from the theme's primary
 * background color at the top to fully transparent at the bottom.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun StatusBarBackground(height: Dp) {
    val bonfireColors = LocalAreaXColors.current
    // The height comes straight from the caller, so a zero height draws nothing.
    Box(modifier = Modifier.fillMaxWidth().height(height).background(
        Brush.verticalGradient(listOf(bonfireColors.primaryBackgroundColor, Color.Transparent))
    ))
}
