/*
 * Holds an immutable snapshot of the news feed screen: four content lists, each with its own
 * loading flag, so sections can fill in independently.
 */
package com.fenlerel.news_feed_presentation.feed

import com.fenlerel.news_domain.model.GameVideoNewsItem
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsReviewItem

/**
 * By default articles are not flagged as loading, while videos, user news and reviews are.
 */
data class NewsFeedState(
    val loadingArticles: Boolean = false,
    val loadingVideos: Boolean = true,
    val loadingUserNews: Boolean = true,
    val loadingReviews: Boolean = true,
    val newsArticles: List<NewsFeedItem> = emptyList(),
    val reviews: List<NewsReviewItem> = emptyList(),
    val videos: List<GameVideoNewsItem> = emptyList(),
    val userNews: List<UserNewsGroupItem> = emptyList()
)
