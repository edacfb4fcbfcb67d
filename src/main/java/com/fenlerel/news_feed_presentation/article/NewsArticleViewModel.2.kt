package com.fenlerel.news_feed_presentation.article

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.news_feed_presentation.di.NewsFeedViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * Composable helper to create [NewsArticleViewModel] with the factory from Activity context.
 */
@Composable
fun newsArticleViewModel(
    articleId: String,
    storeOwner: ViewModelStoreOwner,
): NewsArticleViewModel {
    // The cast throws if no Activity is in the composition, so this helper can only be used inside
    // an Activity-hosted UI.
    val context = LocalActivity.current as Activity
    val factoryProvider = EntryPointAccessors.fromActivity(
        context,
        NewsFeedViewModelFactoryProvider::class.java
    )
    val factory = factoryProvider.newsArticleViewModelFactory()

    // The instance is cached in storeOwner by class, so articleId only takes effect when the first
    // instance is created there.
    return viewModel(
        modelClass = NewsArticleViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = NewsArticleViewModel.provideFactory(factory, articleId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
