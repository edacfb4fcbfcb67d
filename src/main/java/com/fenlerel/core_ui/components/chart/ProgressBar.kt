/*
 * Draws a horizontal bar filled from the start by a percentage. It splits a Row by weight between
 * a filled Box and a Box holding the empty remainder.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    progress: Int,
    progressColor: Color,
    emptyColor: Color = Color.Transparent,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // At zero or negative progress nothing is added, so the Row stays empty. This also avoids
        // a non-positive weight, which Compose rejects.
        if (progress > 0) {
            Box(modifier = Modifier
                .fillMaxHeight()
                .weight((progress.toFloat() / 100f))
                .background(color = progressColor))
            // At 100 or above the remainder's weight would be zero or less. In that case only the
            // filled Box is drawn, and it takes the full width.
            if (progress < 100) {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f - (progress.toFloat() / 100f))
                    .background(color = emptyColor))
            }
        }
    }
}
