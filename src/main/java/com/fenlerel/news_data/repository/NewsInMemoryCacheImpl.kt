/*
 * Holds selected feed items, user news groups, reviews and status lists in four separate
 * in-process maps, so one caller can store an object and another can fetch it by id later. Setters
 * overwrite any earlier entry with the same key, and unknown ids give null, or an empty list for
 * statuses.
 */
package com.fenlerel.news_data.repository

import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsInMemoryCache

class NewsInMemoryCacheImpl: NewsInMemoryCache {

    private val newsItems: MutableMap<String, NewsFeedItem> = mutableMapOf()
    private val userGroups: MutableMap<String, UserNewsGroup> = mutableMapOf()
    private val reviews: MutableMap<String, NewsReviewItem> = mutableMapOf()
    private val statuses: MutableMap<String, List<NewsItemUserStatus>> = mutableMapOf()

    override fun setSelectedNewsItem(newsItem: NewsFeedItem) {
        // Keyed by the article id nested inside the feed item.
        newsItems[newsItem.article.id] = newsItem
    }

    override fun getNewsItem(id: String): NewsFeedItem? {
        return newsItems[id]
    }

    override fun setSelectedNewsGroup(newsGroup: UserNewsGroup) {
        userGroups[newsGroup.id] = newsGroup
    }

    override fun getNewsGroup(id: String): UserNewsGroup? {
        return userGroups[id]
    }

    override fun setSelectedNewsReviews(newsReviewItem: NewsReviewItem) {
        // Keyed by gameId, so getNewsReviews expects a game id.
        reviews[newsReviewItem.gameId] = newsReviewItem
    }

    override fun getNewsReviews(id: String): NewsReviewItem? {
        return reviews[id]
    }

    override fun setStatuses(id: String, statuses: List<NewsItemUserStatus>) {
        this.statuses[id] = statuses
    }

    override fun getStatuses(id: String): List<NewsItemUserStatus> {
        return statuses[id].orEmpty()
    }
}
