/*
 * Declares a Hilt entry point on the activity component that hands out the ViewModel factories for
 * the article, review and user news group screens.
 */
package com.fenlerel.news_feed_presentation.di

import com.fenlerel.news_feed_presentation.article.NewsArticleViewModel
import com.fenlerel.news_feed_presentation.review.NewsReviewViewModel
import com.fenlerel.news_feed_presentation.user_news.UserNewsGroupViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Provides the ViewModel factories used by the news feed screens.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface NewsFeedViewModelFactoryProvider {
    /**
     * Each accessor returns the factory binding Hilt holds in the activity graph, and Dagger
     * reports a missing binding at compile time.
     */
    fun newsArticleViewModelFactory(): NewsArticleViewModel.Factory
    fun newsReviewViewModelFactory(): NewsReviewViewModel.Factory
    fun userNewsGroupViewModelFactory(): UserNewsGroupViewModel.Factory
}
