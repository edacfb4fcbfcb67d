/*
 * Draws a loading indicator as a 120 by 120 dp rounded panel holding a round-capped circular
 * spinner, with colours read from LocalAreaXColors. LoadingScreen fills the screen with a centred
 * Box, places that panel in its middle and passes its background colour through.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun Loading(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAreaXColors.current.loadingBackgroundColor
) {
    // Only the panel background can be overridden by the caller; the spinner and track colours
    // always come from the theme.
    val colors = LocalAreaXColors.current
    // The caller's modifier comes first, so the fixed size follows it; clip precedes background so
    // the fill follows the rounded corners.
    Column(
        modifier = modifier
            .width(120.dp)
            .height(120.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            color = colors.loadingSpinnerColor,
            strokeWidth = 6.dp,
            trackColor = colors.loadingSpinnerTrackColor,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
fun LoadingScreen(
    backgroundColor: Color = LocalAreaXColors.current.loadingBackgroundColor
) {
    // The empty pointer input keeps touches from reaching content underneath
    Box(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {},
        contentAlignment = Alignment.Center,
    ) {
        // The Box has no background, so content behind it stays visible around the panel even
        // though it no longer receives touches.
        Loading(backgroundColor = backgroundColor)
    }
}
