/*
 * Draws one game statistic as a rounded black card with a label above its value. Colors, corner
 * radius and side padding come from shared theme and dimension composition locals.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * There is no modifier parameter, so callers cannot change the card's size or outer spacing.
 */
@Composable
fun XBNGameStatRow(
    title: String,
    value: String,
) {
    // Modifier order matters. The first padding insets the card from the screen edges, background
    // paints only that inset area with rounded corners, and the last 10.dp padding spaces the text
    // inside the card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.listSidePadding,
                end = LocalSpacing.current.listSidePadding
            )
            .background(
                color = Color.Black,
                shape = RoundedCornerShape(LocalDimens.current.statisticCornerRadius)
            )
            .padding(10.dp)
    ) {
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 16.sp,
        )
        // The value is larger and heavier than the label (18.sp Medium against 16.sp regular), so
        // it reads as the main figure.
        Text(
            text = value,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
