/*
 * Bundles feed items, reviews, game videos and user statuses into one value.
 */
package com.fenlerel.news_domain.model

import com.fenlerel.game_domain.model.game.GameVideo

data class NewsCollection(
    val news: List<NewsFeedItem>,
    val reviews: List<NewsReviewItem>,
    val videos: List<GameVideo>,
    val userStatuses: List<NewsItemUserStatus>
)
