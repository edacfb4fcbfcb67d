/*
 * Turns a network reviews response into sorted review items. Each raw review becomes a feed item
 * marked as a review, with one game link built from the item's own game fields. The reviews, game
 * release dates and ratings are mapped separately. The sorter then combines them into
 * NewsReviewItem values. NewsCache.cacheNewsReviews later stores those values.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsReviews
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsReviewsNewsItem
import com.fenlerel.game_data.mapper.toRatings
import com.fenlerel.game_data.mapper.toReleaseDate
import com.fenlerel.news_domain.model.NewsArticle
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsGameLink
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.util.NewsReviewsSorter

/**
 * Missing strings become empty and a missing publishedAt becomes zero. reviewScore and
 * gameReleaseDate are placeholders that cacheNewsReviews overwrites. The link id is left empty so
 * that cacheNewsReviews can derive it from gameId and newsId.
 */
fun RspNewsReviewsNewsItem.toNewsItem() = NewsFeedItem(
    article = NewsArticle(
        id = id.orEmpty(),
        articleId = articleId.orEmpty(),
        publisher = NewsPublisher.publisher(publisher),
        imageUrl = imageUrl,
        gameId = gameId,
        title = title.orEmpty(),
        description = description.orEmpty(),
        publishedAt = publishedAt.orZero(),
        url = url.orEmpty(),
        userNews = false,
        isReview = true,
        reviewScore = 0,
        gameReleaseDate = null,
        publisherName = publisherName,
        isVideo = false,
    ),
    franchiseLinks = emptyList(),
    gameLinks = listOf(
        NewsGameLink(
            id = "",
            newsId = id.orEmpty(),
            gameId = gameId.orEmpty(),
            gameName = gameName.orEmpty(),
        ),
    ),
)

/**
 * A null list becomes empty, so the sorter always receives three lists. Ratings use flatMap
 * because each response rating maps to a list.
 */
fun RspNewsReviews.toReviews(
    sorter: NewsReviewsSorter,
): List<NewsReviewItem> = sorter.sortReviews(
    newsArticles = (reviews?.map { it.toNewsItem() }).orEmpty(),
    gameReleases = (releases?.map { it.toReleaseDate() }).orEmpty(),
    ratings = (ratings?.flatMap { it.toRatings() }).orEmpty(),
)
