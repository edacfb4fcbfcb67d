/*
 * Draws a full-width header row whose two labels, "with tag" then "without tag", sit side by side
 * against the right edge. Each label is 100 dp wide and centered, and it may wrap to two lines.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.sort_filter_presentation.R

@Composable
fun TagFiltersHeader(
    modifier: Modifier = Modifier
) {
    // Arrangement.End puts both labels at the right edge, so any width left after their 200 dp
    // sits on the left.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // With two 18 sp lines, a label is at most 36 sp tall, and text past the second line is
        // clipped.
        Text(
            text = stringResource(R.string.filter_with_tag),
            modifier = Modifier
                .width(100.dp),
            fontSize = 14.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )

        // Same width and style as the first label, so both columns match.
        Text(
            text = stringResource(R.string.filter_without_tag),
            modifier = Modifier
                .width(100.dp),
            fontSize = 14.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
