package com.fenlerel.news_feed_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * News Feed list screen.
 */
@Serializable
object NewsFeedRoute
