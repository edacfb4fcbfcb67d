/*
 * Draws a fixed skeleton card for a news article that is still loading, reading its colors and
 * corner radius from the theme's composition locals.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * Placeholder card in the shape of a news article: image, title and date bars.
 */
@Composable
fun NewsArticleLoading(modifier: Modifier = Modifier) {
    val colors = LocalAreaXColors.current

    // The clip comes before the background, so the rounded corners also cut the bars inside the
    // card. spacedBy(10.dp) puts equal gaps between the three bars.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalDimens.current.newsArticleCornerRadius))
            .background(colors.displayViewBackgroundColor),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().height(150.dp).background(colors.loadingImageComponent)) {}
        // The title and date bars fill 80% and 40% of the card width. Their empty content lambdas
        // make each Column a plain colored block.
        Column(modifier = Modifier.fillMaxWidth(0.8f).height(18.dp).background(colors.loadingTextComponent)) {}
        Column(modifier = Modifier.fillMaxWidth(0.4f).height(14.dp).background(colors.loadingTextComponent)) {}
    }
}
