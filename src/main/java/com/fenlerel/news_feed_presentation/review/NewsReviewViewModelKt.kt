/*
 * Composable lookup that gets the Hilt assisted factory through an activity entry point and
 * returns a NewsReviewViewModel kept in the given store owner.
 */
package com.fenlerel.news_feed_presentation.review

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_feed_presentation.di.NewsFeedViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun newsReviewViewModel(
    newsReviewItem: NewsReviewItem, storeOwner: ViewModelStoreOwner,
): NewsReviewViewModel {
    // Requires the composition to be hosted by an Activity, otherwise this cast fails.
    val context = LocalActivity.current as Activity

    //Entry point for extrinsic access
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        NewsFeedViewModelFactoryProvider::class.java
    )
    val assistedFactory: NewsReviewViewModel.Factory = entryPoint.newsReviewViewModelFactory()
    val factory = NewsReviewViewModel.provideFactory(assistedFactory, newsReviewItem)

    // Use the owner's default creation extras when it offers them, else pass none.
    val extras = when (storeOwner) {
        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    // If the store already holds this view model it is returned as is, so a different
    // newsReviewItem on a later call has no effect.
    return viewModel<NewsReviewViewModel>(
        viewModelStoreOwner =  storeOwner,
        factory = factory,
        extras = extras
    )
}
