package com.fenlerel.news_feed_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Single-article detail screen.
 *
 * @property articleId id of the article to show.
 */
@Serializable
data class NewsArticleRoute(val articleId: String)
