/*
 * Draws a centred row of small dots, one per pager page, with the current page's dot in a
 * highlight colour. Because it reads the pager state's page count and current page, the row
 * redraws as the user swipes. Default colours are taken from the theme composition local.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PagerProgressRow(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    highlightColor: Color = LocalAreaXColors.current.highlightColor,
    standardColor: Color = LocalAreaXColors.current.primaryTextColor
) {

    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With a page count of 0, no dots are drawn. With 3 pages and currentPage 1, only the
        // middle dot gets highlightColor.
        repeat(pagerState.pageCount) { index ->
            if (pagerState.currentPage == index) {
                // Padding comes before the clip, so the 5 dp margin stays unclipped and unpainted.
                // Each dot is an 8 dp circle taking 18 dp of space. The two branches differ only
                // in colour.
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .clip(CircleShape)
                        .background(highlightColor)
                        .size(8.dp)
                )
            } else {
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .clip(CircleShape)
                        .background(standardColor)
                        .size(8.dp)
                )
            }
        }
    }
}
