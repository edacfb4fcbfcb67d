/*
 * Renders the news feed as one pull-to-refresh LazyColumn built from the view model's state, and
 * turns the view model's one-off UI events into snackbars, navigation callbacks or custom-tab
 * launches. Each of the four sections (user news, videos, reviews, recent articles) appears only
 * while it is loading or has items, and shows placeholders until its list fills. User actions go
 * back to the view model as NewsFeedEvent values through onEvent. The article section also asks
 * the view model for the next page once the end of the list is composed.
 */
package com.fenlerel.news_feed_presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.extensions.openCustomTab
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.news_feed_presentation.components.NewsArticle
import com.fenlerel.news_feed_presentation.components.NewsArticleLoading
import com.fenlerel.news_feed_presentation.components.NewsReviewsSection
import com.fenlerel.news_feed_presentation.components.NewsVideosSection
import com.fenlerel.news_feed_presentation.components.UserNewsSection
import com.fenlerel.news_feed_presentation.feed.components.NewsFeedHeader

@Composable
fun NewsFeedScreen(
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSettingsSelected: () -> Unit,
    viewModel: NewsFeedViewModel = hiltViewModel()
) {
    val state = viewModel.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    // Drives the pull-to-refresh spinner; onRefresh below only sends OnRefresh, so the spinner
    // stays until this flow reports false again.
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Handle one-off UI events from the view model
    LaunchedEffect(key1 = true) {
        // Keyed on a constant, so the collector starts once when the screen enters composition and
        // is cancelled when it leaves. Because showSnackbar suspends until the snackbar goes away,
        // later events, including navigation, wait behind a visible snackbar.
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.ShowSnackbar -> {
                    snackbarHostState.showSnackbar(
                        message = event.message.asString(context),
                        withDismissAction = false,
                        duration = if (event.type == SnackbarType.FAILURE) {
                            // Failure messages stay on screen longer; every other snackbar type
                            // gets the short duration.
                            SnackbarDuration.Long
                        } else {
                            SnackbarDuration.Short
                        }
                    )
                }
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.OpenUrl -> context.openCustomTab(event.url)
                else -> Unit
            }
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.onEvent(NewsFeedEvent.OnRefresh) },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // All section titles share the "header" content type so the lazy list can reuse their
            // compositions for one another.
            item(contentType = "header") {
                NewsFeedHeader(
                    paddingValues = paddingValues,
                    onSettingsClicked = onSettingsSelected
                )
            }
            // A section shows when it is loading or has items. For example, loadingUserNews =
            // false with an empty list hides the header and spacer too, while a non-empty list
            // shows its content even if a reload is running.
            if (state.loadingUserNews || state.userNews.isNotEmpty()) {
                item(contentType = "header") { UserNewsHeader() }
                if (state.userNews.isNotEmpty()) {
                    item(contentType = "user_news") {
                        UserNewsSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            items = state.userNews,
                            onClick = {
                                viewModel.onEvent(NewsFeedEvent.OnNewsGroupSelected(it))
                            }
                        )
                    }
                } else {
                    // The placeholder row is shown only while the list is still empty, so it never
                    // appears next to loaded items.
                    item { UserNewsSectionLoading() }
                }
                // With spacedBy(10.dp) this gives 10 + 20 + 10 = 40 dp between the end of one
                // section and the next header.
                item(contentType = "spacer") { Spacer(modifier = Modifier.height(20.dp)) }
            }
            if (state.loadingVideos || state.videos.isNotEmpty()) {
                item(contentType = "header") { NewsVideosHeader() }
                if (state.videos.isNotEmpty()) {
                    item(contentType = "new_videos") {
                        NewsVideosSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            items = state.videos,
                            onClick = {
                                viewModel.onEvent(NewsFeedEvent.OnVideoSelected(it))
                            }
                        )
                    }
                } else {
                    item { NewsVideosSectionLoading() }
                }
                item(contentType = "spacer") { Spacer(modifier = Modifier.height(20.dp)) }
            }
            if (state.loadingReviews || state.reviews.isNotEmpty()) {
                item(contentType = "header") { NewsReviewsHeader() }
                if (state.reviews.isNotEmpty()) {
                    item(contentType = "reviews") {
                        // Reviews alone need the view model's gameImageApi, which is passed
                        // straight through for the section to load game images.
                        NewsReviewsSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(165.dp),
                            items = state.reviews,
                            gameImageApi = viewModel.gameImageApi,
                            onClick = {
                                viewModel.onEvent(NewsFeedEvent.OnReviewsSelected(it))
                            }
                        )
                    }
                } else {
                    item { NewsReviewsSectionLoading() }
                }
                item(contentType = "spacer") { Spacer(modifier = Modifier.height(20.dp)) }
            }
            if (state.loadingArticles || state.newsArticles.isNotEmpty()) {
                item(contentType = "header") { RecentNewsHeader() }
                if (state.newsArticles.isNotEmpty()) {
                    // Article ids serve as stable keys so rows keep their state when pages are
                    // appended; LazyColumn requires these keys to be unique.
                    items(
                        count = state.newsArticles.size,
                        key = { state.newsArticles[it].article.id }
                    ) { index ->
                        val item = state.newsArticles[index]
                        NewsArticle(
                            item = item,
                            dateStr = viewModel.displayDate(item).asString(context),
                            onClick = { viewModel.onEvent(NewsFeedEvent.OnNewsArticleSelected(item)) },
                            modifier = Modifier
                                .padding(
                                    start = spacing.newsSidePadding,
                                    end = spacing.newsSidePadding
                                )
                                .fillMaxWidth()
                        )
                    }
                    item {
                        // This invisible item is composed only when scrolling reaches the end of
                        // the articles, and it then asks for the next page. It has no key, so
                        // after a page is appended it sits at a new index and gets composed again,
                        // firing once per page.
                        LaunchedEffect(key1 = true) {
                            if (state.newsArticles.isNotEmpty()) {
                                viewModel.fetchNextPageOfNews(false)
                            }
                        }
                    }
                    item {
                        // A loading row is always placed after the loaded articles, below the page
                        // trigger.
                        NewsArticleLoading(
                            Modifier
                                .padding(
                                    start = spacing.newsSidePadding,
                                    end = spacing.newsSidePadding
                                )
                        )
                    }
                } else {
                    // Before the first articles arrive, two generic placeholders stand in for the
                    // list.
                    items(2) {
                        CommonSectionLoading()
                    }
                }
            }
        }
    }
}
