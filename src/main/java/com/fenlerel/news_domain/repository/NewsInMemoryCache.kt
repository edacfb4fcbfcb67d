/*
 * Declares an in-memory store for selected reviews, news items, groups and per-id user statuses.
 * Setters put entries in, and getters read them back by id.
 */
package com.fenlerel.news_domain.repository

import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup

interface NewsInMemoryCache {
    fun setSelectedNewsReviews(newsReviewItem: NewsReviewItem)
    fun setSelectedNewsItem(newsItem: NewsFeedItem)
    fun setSelectedNewsGroup(newsGroup: UserNewsGroup)
    fun setStatuses(id: String, statuses: List<NewsItemUserStatus>)

    /**
     * Unlike the other getters, this one returns a non-null list.
     */
    fun getStatuses(id: String): List<NewsItemUserStatus>
    fun getNewsReviews(id: String): NewsReviewItem?
    fun getNewsItem(id: String): NewsFeedItem?
    fun getNewsGroup(id: String): UserNewsGroup?
}
