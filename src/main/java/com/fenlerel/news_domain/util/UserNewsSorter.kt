/*
 * Contract for grouping news feed items into user news groups, suspending.
 */
package com.fenlerel.news_domain.util

import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.UserNewsGroup

interface UserNewsSorter {
    suspend fun sortUserNews(items: List<NewsFeedItem>): List<UserNewsGroup>
}
