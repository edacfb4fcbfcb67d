/*
 * Renders a stat section title as bold 15sp text in a full-width, 40dp-tall row. The row's side
 * insets come from the spacing composition local, and the text color comes from the theme colors
 * local.
 */
package com.fenlerel.playstation_network_presentation.trophy.stats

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
fun PSNGameStatHeader(
    modifier: Modifier = Modifier,
    title: String,
    filter: Boolean = false
) {
    // The caller's modifier comes first, so the fixed height, full width and side padding are
    // added after it. Top alignment pins the title to the top of the 40dp row and leaves the spare
    // height below it.
    Row(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.listSidePadding,
                end = LocalSpacing.current.listSidePadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
