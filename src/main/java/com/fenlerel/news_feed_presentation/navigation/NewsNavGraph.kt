/*
 * Registers four news destinations on a navigation graph, each matched by a typed route class.
 * Each screen reports where to go through a callback, and the callback's route string is passed to
 * the shared NavController. The article, reviews and group destinations build their ViewModels
 * against the current ViewModelStoreOwner. Reviews and groups read their data from the shared
 * in-memory cache, looked up by an id carried in the route.
 */
package com.fenlerel.news_feed_presentation.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_presentation.article.NewsArticleScreen
import com.fenlerel.news_feed_presentation.article.newsArticleViewModel
import com.fenlerel.news_feed_presentation.feed.NewsFeedScreen
import com.fenlerel.news_feed_presentation.review.NewsReviewScreen
import com.fenlerel.news_feed_presentation.review.newsReviewViewModel
import com.fenlerel.news_feed_presentation.user_news.UserNewsGroupScreen
import com.fenlerel.news_feed_presentation.user_news.userNewsGroupViewModel

fun NavGraphBuilder.news(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    newsInMemoryCache: NewsInMemoryCache,
    onSettingsSelected: () -> Unit
) {
    // The feed screen is the only destination that receives the settings callback, passed as its
    // fourth argument.
    composable<NewsFeedRoute> {
        NewsFeedScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onSettingsSelected
        )
    }

    composable<NewsArticleRoute> { entry ->
        val arguments = entry.toRoute<NewsArticleRoute>()
        // When no ViewModelStoreOwner is in composition, this destination draws nothing; otherwise
        // the ViewModel is created from articleId and scoped to that owner.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            NewsArticleScreen(
                newsArticleViewModel(arguments.articleId, viewModelStoreOwner),
                paddingValues,
                snackbarHostState
            ) {
                navController.navigate(it.route)
            }
        }
    }

    // remember keeps the cache lookup from running again on recomposition, so the feed stays the
    // value read on first composition.
    composable<NewsReviewsRoute> { entry ->
        val feed = remember {
            val arguments = entry.toRoute<NewsReviewsRoute>()
            // The reviews for this game must already be in the cache before navigating here; a
            // missing entry closes this destination.
            newsInMemoryCache.getNewsReviews(arguments.gameId)
        }
        if (feed == null) {
            // LaunchedEffect(Unit) pops the back stack once rather than on every recomposition,
            // and the early return keeps the screen from being built without a feed.
            LaunchedEffect(Unit) { navController.popBackStack() }
            return@composable
        }
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            NewsReviewScreen(
                newsReviewViewModel(feed, viewModelStoreOwner),
                paddingValues
            ) {
                navController.navigate(it.route)
            }
        }
    }

    composable<NewsGroupRoute> { entry ->
        val route = entry.toRoute<NewsGroupRoute>()
        // A group missing from the cache falls back to an empty UserNewsGroup instead of closing
        // the screen.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            UserNewsGroupScreen(
                userNewsGroupViewModel(
                    newsGroup = newsInMemoryCache.getNewsGroup(route.groupId) ?: UserNewsGroup(arrayListOf(), null, null),
                    allStatuses = newsInMemoryCache.getStatuses(route.groupId),
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues
            ) {
                navController.navigate(it.route)
            }
        }
    }
}
