/*
 * Renders one news group as a scrolling list: a group header, then optional "new" and "recent"
 * article sections, all read from the view model's state. Article clicks go back to the view model
 * as events. Navigation requests come back on the view model's event stream and are handed to the
 * caller. The padding from the enclosing layout sets both the list insets and the gradient used
 * for the fading edge.
 */
package com.fenlerel.news_feed_presentation.user_news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.statusBarGradient
import com.fenlerel.news_feed_presentation.R
import com.fenlerel.news_feed_presentation.components.NewsArticle
import com.fenlerel.news_feed_presentation.components.NewsGroupHeader

@Composable
fun UserNewsGroupScreen(
    viewModel: UserNewsGroupViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    // Read on every recomposition, so the sections below always reflect the latest state the view
    // model exposes.
    val state = viewModel.state
    // Kept for resolving each article's date text, which the view model returns as a value that
    // still needs a Context.
    val context = LocalContext.current
    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current

    // The constant key starts the collector once and keeps it alive while the screen stays in
    // composition; it does not restart on recomposition.
    LaunchedEffect(true) {
        // Only navigation events reach the caller; every other event type is dropped here.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> Unit
            }
        }
    }

    // Built from the same padding and screen configuration as the list insets, so the fade lines
    // up with the status bar area.
    val gradientBrush = Brush.statusBarGradient(paddingValues, LocalConfiguration.current)

    val newsListState = rememberLazyListState()

    val gradientModifier = Modifier
        .fillMaxSize()
        .fadingEdge(
            brush = gradientBrush
        )

    // Content padding sits inside the scrollable area, so items begin below the top inset but can
    // scroll through it under the fading edge.
    LazyColumn(
        modifier = gradientModifier,
        state = newsListState,
        contentPadding = PaddingValues(
            start = spacing.newsSidePadding,
            top = paddingValues.calculateTopPadding(),
            end = spacing.newsSidePadding,
            bottom = paddingValues.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The group header is always the first item. For example, with no new items and three
        // recent ones the list holds five items: this header, the recent header and three
        // articles.
        item {
            NewsGroupHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.newsGroupHeaderHeight),
                title = stringResource(id = R.string.latest_news),
                name = state.groupName,
                imageUrl = state.coverUrl
            )
        }
        // Empty sections are skipped entirely, header included.
        if (state.newItems.isNotEmpty()) {
            item {
                UserNewsGroupSectionHeader(
                    text = stringResource(R.string.new_header),
                    isFirstHeader = true
                )
            }

            // Keys must be unique across both sections, because Compose throws if two list items
            // share a key, so an article id must not appear in both new and recent items.
            items(
                count = state.newItems.size,
                key = { index -> state.newItems[index].article.id }
            ) { index ->
                val item = state.newItems[index]
                NewsArticle(
                    item = item,
                    dateStr = viewModel.displayDate(item).asString(context),
                    onClick = { viewModel.onEvent(UserNewsGroupEvent.OnArticleClicked(item)) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        if (state.recentItems.isNotEmpty()) {
            item {
                // The recent header only needs top padding when it is the first section
                UserNewsGroupSectionHeader(
                    text = stringResource(R.string.recent_header),
                    isFirstHeader = state.newItems.isEmpty()
                )
            }
            items(
                count = state.recentItems.size,
                key = { index -> state.recentItems[index].article.id }
            ) { index ->
                val item = state.recentItems[index]
                NewsArticle(
                    item = item,
                    dateStr = viewModel.displayDate(item).asString(context),
                    onClick = { viewModel.onEvent(UserNewsGroupEvent.OnArticleClicked(item)) },
                    modifier = Modifier
                )
            }
        }
    }
}
