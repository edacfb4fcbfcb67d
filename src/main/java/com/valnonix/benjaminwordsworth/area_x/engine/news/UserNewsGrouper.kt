/*
 * Contract for grouping a flat list of news feed items into UserNewsGroups, as a suspending call.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

interface UserNewsGrouper {
    suspend fun groupNewsItems(items: List<NewsFeedItem>): List<UserNewsGroup>
}
