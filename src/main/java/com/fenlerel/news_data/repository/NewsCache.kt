/*
 * Persists feed items, user news groups, reviews and game videos through the article DAO. The
 * group and review methods first collect articles, game links and franchise links from every input
 * element. They then set the flags that tell the content kinds apart (userNews, isReview, isVideo)
 * and insert each kind. Within each method, articles are written before their links.
 */
package com.fenlerel.news_data.repository

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_storage.dao.news.NewsArticleDao
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao
import com.fenlerel.core_storage.entity.news.NewsArticleEntity
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.news_data.mapper.toEntity
import com.fenlerel.news_domain.model.NewsArticle
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsFranchiseLink
import com.fenlerel.news_domain.model.NewsGameLink
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup

internal class NewsCache(
    private val dao: NewsArticleDao,
    private val statusDao: NewsItemUserStatusDao,
) {
    /**
     * Caches a list of NewsFeedItem objects, including their associated articles and game links, into the database.
     *
     * @param items A list of NewsFeedItem objects to be cached.
     */
    suspend fun cacheNewsItems(items: List<NewsFeedItem>) {
        // Unlike the group and review methods, these inserts run even when the list is empty.
        // Franchise links of plain feed items are not stored here.
        dao.insertArticles(items.map { it.article.toEntity() })
        dao.insertGameLinks(items.flatMap { it.gameLinks }.map { it.toEntity() })
    }

    /**
     * Caches a list of UserNewsGroup objects, including their news items, game links, and franchise links, into the database.
     *
     * @param groups A list of UserNewsGroup objects to be cached.
     */
    suspend fun cacheNewsGroups(groups: List<UserNewsGroup>) {
        val articles: MutableList<NewsArticle> = mutableListOf()
        val gameLinks: MutableList<NewsGameLink> = mutableListOf()
        val franchiseLinks: MutableList<NewsFranchiseLink> = mutableListOf()

        // Gathers everything from all groups first, so each kind is written in one DAO call
        // instead of one call per group.
        groups.forEach { item ->
            articles.addAll(item.newsItems.map { it.article })
            gameLinks.addAll(item.newsItems.flatMap { it.gameLinks })
            franchiseLinks.addAll(item.newsItems.flatMap { it.franchiseLinks })
        }

        // This mutates the caller's NewsArticle objects in place. It overrides whatever flags the
        // mappers set, so group articles are always stored as user news and never as reviews.
        articles.forEach {
            it.userNews = true
            it.isReview = false
        }

        // Each insert is skipped when its list is empty.
        if (articles.isNotEmpty()) dao.insertArticles(articles.map { it.toEntity() })
        if (gameLinks.isNotEmpty()) dao.insertGameLinks(gameLinks.map { it.toEntity() })
        if (franchiseLinks.isNotEmpty()) dao.insertFranchiseLinks(franchiseLinks.map { it.toEntity() })
    }

    /**
     * Caches a list of NewsReviewItem objects, including their news items, game links, and franchise links, into the database.
     */
    suspend fun cacheNewsReviews(reviews: List<NewsReviewItem>) {
        val articles = mutableListOf<NewsArticle>()
        val gameLinks = mutableListOf<NewsGameLink>()
        val franchiseLinks = mutableListOf<NewsFranchiseLink>()

        reviews.forEach { item ->
            val reviewArticles = item.newsItems.map { it.article }
            // The item's rating and release date are copied onto every article in that item. For
            // example, a rating of 85 with a null releaseDate gives each article reviewScore 85
            // and gameReleaseDate null.
            val reviewScore = item.rating
            val gameReleaseDate = item.releaseDate?.date

            articles.addAll(
                reviewArticles.map {
                    // apply changes the input article and returns the same instance. The stored
                    // list and the caller's review items therefore share these objects.
                    it.apply {
                        isReview = true
                        this.reviewScore = reviewScore
                        this.gameReleaseDate = gameReleaseDate
                    }
                }
            )

            gameLinks.addAll(
                item.newsItems.flatMap { it.gameLinks }.map {
                    it.apply {
                        // An empty id becomes gameId followed by newsId, so gameId "g1" with
                        // newsId "n7" yields "g1n7". A non-empty id is kept unchanged.
                        this.id = it.id.ifEmpty { it.gameId + it.newsId }
                    }
                },
            )
            franchiseLinks.addAll(
                item.newsItems.flatMap { it.franchiseLinks }.map {

                    it.apply {
                        // Franchise links follow the same rule, using franchiseId followed by
                        // newsId when the id is empty.
                        this.id = it.id.ifEmpty { it.franchiseId + it.newsId }
                    }
                },
            )
        }

        // As in cacheNewsGroups, empty lists skip their DAO call, and articles are written before
        // their links.
        if (articles.isNotEmpty()) dao.insertArticles(articles.map { it.toEntity() })
        if (gameLinks.isNotEmpty()) dao.insertGameLinks(gameLinks.map { it.toEntity() })
        if (franchiseLinks.isNotEmpty()) dao.insertFranchiseLinks(franchiseLinks.map { it.toEntity() })
    }

    /**
     * Caches videos
     */
    suspend fun cacheVideos(videos: List<GameVideo>) {
        // Entities are built directly, with no domain article. Fields a video lacks get empty or
        // null values, and every row is flagged isVideo with no review data.
        dao.insertArticles(
            videos.map {
                NewsArticleEntity(
                    id = it.id,
                    articleId = "",
                    publisher = NewsPublisher.NONE.value,
                    publisherName = null,
                    imageUrl = null,
                    gameId = it.gameId,
                    title = it.title,
                    description = "",
                    publishedAt = it.createdAt?.time?.toDouble().orZero(),
                    url = it.url,
                    userNews = false,
                    isReview = false,
                    reviewScore = 0,
                    gameReleaseDate = null,
                    isVideo = true,
                )
            }
        )
    }
}
