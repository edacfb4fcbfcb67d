/*
 * Everything the review screen renders: articles, rating and whether to show it, game name and
 * cover URL.
 */
package com.fenlerel.news_feed_presentation.review

import com.fenlerel.news_domain.model.NewsFeedItem

data class NewsReviewState(
    val newsItems: List<NewsFeedItem>,
    val displayRating: Boolean,
    val rating: Int,
    val gameName: String,
    val coverUrl: String
)
