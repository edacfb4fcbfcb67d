/*
 * Navigation destination for the reviews screen, identified by a game id.
 */
package com.fenlerel.news_feed_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class NewsReviewsRoute(
    val gameId: String
)
