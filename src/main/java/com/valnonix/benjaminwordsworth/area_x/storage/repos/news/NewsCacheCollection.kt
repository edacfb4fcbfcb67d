/*
 * Groups the cached news data (feed items, user news groups, reviews, videos and per-item user
 * statuses) into one read-only value that can be passed or swapped as a unit.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.news

import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviews
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus

/**
 * As a data class, equals compares all five properties, and copy() can replace one of them while
 * keeping the other four.
 */
data class NewsCacheCollection(
    val news: List<NewsFeedItem>,
    val userNews: List<UserNewsGroup>,
    val reviews: NewsReviews,
    val videos: List<GameVideoNewsItem>,
    val userStatuses: List<NewsItemUserStatus>
)
