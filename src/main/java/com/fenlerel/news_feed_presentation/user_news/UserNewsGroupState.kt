/*
 * Screen state where the new and recent article lists default to empty, while group name and cover
 * URL must be given.
 */
package com.fenlerel.news_feed_presentation.user_news

import com.fenlerel.news_domain.model.NewsFeedItem

data class UserNewsGroupState(
    val newItems: List<NewsFeedItem> = emptyList(),
    val recentItems: List<NewsFeedItem> = emptyList(),

    val groupName: String,
    val coverUrl: String
)
