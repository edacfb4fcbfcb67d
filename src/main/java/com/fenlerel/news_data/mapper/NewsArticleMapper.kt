/*
 * Converts news articles between the database entity, the domain model and network response DTOs.
 * Entity and domain conversions copy fields one for one, and the publisher is stored as its value
 * and rebuilt through NewsPublisher.publisher. An entity can also become a GameVideo. Network data
 * arrives as an untyped array whose first map holds a JSON string. toNewsFeedItems parses that
 * string, re-serialises each element and maps it through toNewsFeedItem, which relies on link
 * mappers that drop incomplete links.
 */
package com.fenlerel.news_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsFranchiseLink
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsGameLink
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsItem
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.entity.news.NewsArticleEntity
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.model.game.GameVideoType
import com.fenlerel.news_domain.model.NewsArticle
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsFranchiseLink
import com.fenlerel.news_domain.model.NewsGameLink
import com.fenlerel.news_domain.model.NewsPublisher
import java.util.Date

/**
 * Rebuilds the publisher from the stored raw value through NewsPublisher.publisher, pairing with
 * toEntity, which writes publisher.value; every other field copies across unchanged.
 */
fun NewsArticleEntity.toNewsArticle(): NewsArticle =
    NewsArticle(
        id = id,
        articleId = articleId,
        publisher = NewsPublisher.publisher(this.publisher),
        imageUrl = imageUrl,
        gameId = gameId,
        title = title,
        description = description,
        publishedAt = publishedAt,
        url = url,
        userNews = userNews,
        isReview = isReview,
        reviewScore = reviewScore,
        gameReleaseDate = gameReleaseDate,
        publisherName = publisherName,
        isVideo = isVideo
    )

/**
 * Builds a GameVideo with an empty id and type NONE; publishedAt goes through toLong into Date, so
 * it is read as epoch milliseconds (1000 gives one second after the epoch). A null gameId becomes
 * an empty string.
 */
fun NewsArticleEntity.toVideo(): GameVideo =
    GameVideo(
        id = "",
        title = title,
        type = GameVideoType.NONE,
        url = url,
        gameId = gameId.orEmpty(),
        createdAt = Date(publishedAt.toLong())
    )

/**
 * Inverse of toNewsArticle: copies every field and stores the publisher as its value.
 */
fun NewsArticle.toEntity(): NewsArticleEntity =
    NewsArticleEntity(
        id = id,
        articleId = articleId,
        publisher = publisher.value,
        imageUrl = imageUrl,
        gameId = gameId,
        title = title,
        description = description,
        publishedAt = publishedAt,
        url = url,
        userNews = userNews,
        isReview = isReview,
        reviewScore = reviewScore,
        gameReleaseDate = gameReleaseDate,
        publisherName = publisherName,
        isVideo = isVideo
    )

/**
 * Builds a feed item from one response item. Title, description and url fall back to empty
 * strings, and publishedAt passes through orZero. reviewScore, gameReleaseDate and isVideo are
 * fixed rather than read from the response. The return type is nullable, but this body always
 * returns an item.
 */
fun RspNewsItem.toNewsFeedItem(userNews: Boolean, isReview: Boolean): NewsFeedItem? {
    val article = NewsArticle(
        id = this.id,
        articleId = this.articleId,
        publisher = NewsPublisher.publisher(publisherInt),
        imageUrl = this.imageUrl,
        gameId = this.gameId,
        title = title.orEmpty(),
        description = description.orEmpty(),
        publishedAt = publishedAt.orZero(),
        url = this.url.orEmpty(),
        userNews = userNews,
        isReview = isReview,
        reviewScore = 0,
        gameReleaseDate = null,
        publisherName = this.publisherName,
        isVideo = false
    )
    // Franchise links sit inside each game link and are flattened into one list. Links missing a
    // field are dropped, and a null inner list contributes nothing.
    val franchiseLinks = gameLinks?.flatMap {
        it.franchiseLinks?.mapNotNull { franchiseLink ->
            franchiseLink.toNewsFranchiseLink()
        }.orEmpty()
    }

    // The right side still reads the response's gameLinks property, because this local only
    // shadows it after its declaration; incomplete links are dropped.
    val gameLinks = gameLinks?.mapNotNull {
        it.toNewsGameLink()
    }

    // When the response has no gameLinks, both link lists end up empty.
    return NewsFeedItem(
        article = article,
        franchiseLinks = franchiseLinks.orEmpty(),
        gameLinks = gameLinks.orEmpty()
    )
}

/**
 * Returns null when id, newsId, gameId or name is null, so mapNotNull skips a partial link instead
 * of half-filling it.
 */
fun RspNewsGameLink.toNewsGameLink(): NewsGameLink? {
    val id = this.id ?: return null
    val newsId = this.newsId ?: return null
    val gameId = this.gameId ?: return null
    val name = this.name ?: return null
    return NewsGameLink(
        id = id,
        newsId = newsId,
        gameId = gameId,
        gameName = name
    )
}

/**
 * Same rule as the game link mapper: any null among id, newsId, franchiseId or name drops the
 * link.
 */
fun RspNewsFranchiseLink.toNewsFranchiseLink(): NewsFranchiseLink? {
    val id = this.id ?: return null
    val newsId = this.newsId ?: return null
    val franchiseId = this.franchiseId ?: return null
    val name = this.name ?: return null
    return NewsFranchiseLink(
        id = id,
        newsId = newsId,
        franchiseId = franchiseId,
        franchiseName = name
    )
}

/**
 * Reads only the first element, which must be a map whose first key holds a JSON array string;
 * other elements are ignored. Failures at any stage give an empty or partial list rather than an
 * exception.
 */
fun Array<Any>.toNewsFeedItems(userNews: Boolean, isReview: Boolean): List<NewsFeedItem> {
    val list = mutableListOf<NewsFeedItem>()
    val firstValue = this.firstOrNull() as? Map<*, *>
    if (firstValue != null) {
        val key = firstValue.keys.firstOrNull()
        if (key != null) {
            val any = firstValue[key] as? String
            // A missing or non-string value is replaced with an empty string before parsing.
            val content = if (any == null) { "" } else { any }
            // Parse errors are caught and turned into null.
            val dtoArray = try {
                val adapter = JsonParser.moshi.adapter(Array<Any>::class.java)
                adapter.fromJson(content)
            } catch (_: Exception) {
                null
            }
            // A null or empty array leaves the result empty.
            if (!dtoArray.isNullOrEmpty()) {
                // Each map element is serialised back to JSON and parsed again as RspNewsItem,
                // which turns the generic map into the typed DTO. Non-map elements and items that
                // fail to parse are skipped one by one without stopping the loop, and results keep
                // the array's order.
                dtoArray.forEach {
                    (it as? Map<*, *>)?.let { dto ->
                        val json = JsonParser.toJson(dto as Map<Any, Any>).orEmpty()
                        val rspNewsItem = try {
                            val adapter = JsonParser.moshi.adapter(RspNewsItem::class.java)
                            adapter.fromJson(json)
                        } catch (_: Exception) {
                            null
                        }
                        rspNewsItem?.toNewsFeedItem(userNews, isReview)?.let { newsItem ->
                            list.add(newsItem)
                        }
                    }
                }
            }
        }
    }
    return list
}
