/*
 * Defines a header and a loading placeholder for each news feed section. Each header reads its
 * title from a string resource, and each loading row gets its size from the modifier built here.
 * The recent-news section reuses the single article placeholder instead of a row.
 */
package com.fenlerel.news_feed_presentation.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.news_feed_presentation.R
import com.fenlerel.news_feed_presentation.components.NewsArticleLoading
import com.fenlerel.news_feed_presentation.components.NewsHeader
import com.fenlerel.news_feed_presentation.feed.loading.NewsReviewsLoadingRow
import com.fenlerel.news_feed_presentation.feed.loading.UserNewsLoadingRow
import com.fenlerel.news_feed_presentation.feed.loading.VideoNewsLoadingRow

// Section headers and loading rows of the news feed

@Composable
internal fun UserNewsHeader() {
    NewsHeader(stringResource(R.string.for_you))
}

@Composable
internal fun UserNewsSectionLoading() {
    // All three loading rows fill the width. The user and video rows are 160 dp tall and the
    // reviews row is 165 dp tall.
    UserNewsLoadingRow(Modifier.height(160.dp).fillMaxWidth())
}

@Composable
internal fun NewsVideosHeader() {
    NewsHeader(stringResource(R.string.new_videos))
}

@Composable
internal fun NewsVideosSectionLoading() {
    VideoNewsLoadingRow(Modifier.fillMaxWidth().height(160.dp))
}

@Composable
internal fun NewsReviewsHeader() {
    NewsHeader(stringResource(R.string.reviews))
}

@Composable
internal fun NewsReviewsSectionLoading() {
    NewsReviewsLoadingRow(Modifier.fillMaxWidth().height(165.dp))
}

@Composable
internal fun RecentNewsHeader() {
    NewsHeader(stringResource(R.string.latest_news))
}

@Composable
internal fun CommonSectionLoading() {
    // No modifier is passed, so the placeholder fills the width and its height comes from its
    // bars: 150 + 18 + 14 dp plus two 10 dp gaps, which is 202 dp.
    NewsArticleLoading()
}
