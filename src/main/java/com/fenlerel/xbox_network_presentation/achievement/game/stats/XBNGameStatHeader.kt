/*
 * Renders a section heading for a game statistics list: one line of semibold title text in a
 * fixed-height, full-width row.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun XBNGameStatHeader(
    modifier: Modifier = Modifier,
    title: String,
    filter: Boolean = false,
) {
    // The height is fixed at 40.dp whatever the text size, and Alignment.Top keeps the title at
    // the top of that band. Side padding uses the shared list spacing, so the title lines up with
    // stat rows that use the same value.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.listSidePadding,
                end = LocalSpacing.current.listSidePadding
            )
    ) {
        // The text color comes from the theme composition local, so it follows whichever
        // LocalAreaXColors provider is in scope.
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
