/*
 * Shows a loading placeholder for a game section: a box with rounded corners, filled with the
 * theme's display background, with a spinner in its center. The modifier has no default, so the
 * caller must set the size and position.
 */
package com.fenlerel.games_presentation.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun GameSectionLoading(
    modifier: Modifier
) {
    // Clip comes before background so the fill is cut to the rounded corners. Swapping the two
    // would paint square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
            .background(LocalAreaXColors.current.displayViewBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the spinner keeps turning. Its colours come from the
        // theme, and the stroke width is fixed at 6dp.
        CircularProgressIndicator(
            color = LocalAreaXColors.current.loadingSpinnerColor,
            strokeWidth = 6.dp,
            trackColor = LocalAreaXColors.current.loadingSpinnerTrackColor,
            strokeCap = StrokeCap.Round,
        )
    }
}
