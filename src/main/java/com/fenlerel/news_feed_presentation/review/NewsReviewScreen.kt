/*
 * Draws one game's review screen from the view model's state and hands its navigation events to
 * the caller. A single LazyColumn holds the header, an optional rating row and one row per
 * article. NewsReviewItemContent draws each article row from the same state object.
 */
package com.fenlerel.news_feed_presentation.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.news_feed_presentation.R
import com.fenlerel.news_feed_presentation.components.NewsGroupHeader

/**
 * The reviews of one game: its cover and name, its rating when it has one, then the articles.
 */
@Composable
fun NewsReviewScreen(
    viewModel: NewsReviewViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    // Built again on each recomposition from the current state, so the rows read the same
    // newsItems list that sizes the items block below.
    val content = NewsReviewItemContent(state, viewModel, context)

    // The constant key starts the collector once while the screen stays in the composition. Events
    // other than Navigate are dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Navigate) onNavigate(event)
        }
    }

    // Top and bottom padding come from the caller's paddingValues, and the sides use the news side
    // spacing.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = spacing.newsSidePadding,
            top = paddingValues.calculateTopPadding(),
            end = spacing.newsSidePadding,
            bottom = paddingValues.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            NewsGroupHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalDimens.current.newsGroupHeaderHeight),
                title = stringResource(id = R.string.reviews),
                name = state.gameName,
                imageUrl = state.coverUrl
            )
        }
        if (state.displayRating) {
            item {
                NewsReviewsRatingHeader(modifier = Modifier, rating = state.rating)
            }
        }
        // Rows are keyed by article id, so they keep their identity when the list changes.
        // LazyColumn throws if two items share an article id.
        items(
            count = state.newsItems.size,
            key = { index -> state.newsItems[index].article.id }
        ) { index ->
            with(content) { Item(index) }
        }
    }
}
