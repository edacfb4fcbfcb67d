/*
 * Draws a horizontally scrollable row of five fixed-width rounded boxes filled with the theme's
 * loading color, with color and corner radius read from composition locals.
 */
package com.fenlerel.news_feed_presentation.feed.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun NewsReviewsLoadingRow(
    modifier: Modifier,
) {
    // Padding follows horizontalScroll, so the 20dp start inset belongs to the scrolled content
    // and scrolls away with it.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Content width is 20 + 5×100 + 4×10 = 560dp, so the row scrolls on narrower screens.
        repeat(5) {
            // Box height comes from the height constraint set by the caller's modifier.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(100.dp)
                    .background(
                        LocalAreaXColors.current.loadingBackgroundColor,
                        shape = RoundedCornerShape(
                            LocalDimens.current.gameCoverCornerRadius
                        )
                    ),
            )
        }
    }
}
