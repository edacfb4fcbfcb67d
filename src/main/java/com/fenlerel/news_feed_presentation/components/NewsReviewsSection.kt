/*
 * Shows a horizontally scrolling row of game review cards, one per NewsReviewItem. For each item
 * it gets a cover image URL from GameImageApi, counts the item's news entries as its review total
 * and takes the highest rating. These values go to NewsReviews, and a tap reports the whole item
 * back to the caller.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.news_domain.model.NewsReviewItem

@Composable
fun NewsReviewsSection(
    modifier: Modifier,
    items: List<NewsReviewItem>,
    gameImageApi: GameImageApi,
    onClick: (NewsReviewItem) -> Unit
) {
    val newsSidePadding = LocalSpacing.current.newsSidePadding
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = newsSidePadding,
            end = LocalSpacing.current.newsSidePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cards are keyed by gameId so Compose can track them when the list changes. Each gameId
        // must be unique, because a lazy list rejects duplicate keys.
        items(items.size, key = { items[it].gameId }) { index ->
            val item = items[index]
            // The rating shown is the largest entry in ratings, or 0 when the list is empty. For
            // example, ratings 3, 5 and 4 give a rating of 5.
            NewsReviews(
                imageUrl = gameImageApi.url(
                    gameId = item.gameId,
                    imageType = GameImageType.COVER.key
                ),
                totalReviews = item.newsItems.size,
                rating = item.ratings.maxByOrNull { it.rating }?.rating ?: 0,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(110.dp),
                onClick = { onClick(item) }
            )
        }
    }
}
