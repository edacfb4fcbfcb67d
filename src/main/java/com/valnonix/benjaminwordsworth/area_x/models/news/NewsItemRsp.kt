/*
 * Gson response model for one news feed entry. toNewsFeedItem builds the stored article through
 * toNewsArticle and converts the nested game and franchise links alongside it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.google.gson.annotations.SerializedName

class NewsItemRsp(
    @SerializedName("id") val id: String,
    @SerializedName("articleId") val articleId: String,
    @SerializedName("publishedAt") val publishedAt: Double?,
    @SerializedName("publisher") val publisherInt: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("articleType") val articleTypeInt: Int?,
    @SerializedName("publisherName") val publisherName: String?,
    @SerializedName("news_game_link") val gameLinks: List<NewsGameLinkRsp>?
) {
    /**
     * Recomputed from the raw integer on every access through NewsPublisher.publisher.
     */
    val publisher : NewsPublisher
        get() = NewsPublisher.publisher(publisherInt)

    fun toNewsArticle() : NewsArticle {
        // A missing publishedAt becomes 0.0 and other missing text fields become empty strings.
        // imageUrl and publisherName stay nullable.
        return NewsArticle(
            id, articleId, NewsPublisher.publisher(publisherInt), imageUrl, gameId.orEmpty(),
            title.orEmpty(), description.orEmpty(), publishedAt ?: 0.0,
            url.orEmpty(), false, false, 0, null, publisherName, false)
    }

    fun toNewsFeedItem() : NewsFeedItem {
        // Game links whose id is null are dropped here.
        val links = gameLinks?.mapNotNull { it.toLink() }.orEmpty()
        // Franchise links are collected from every game link, including ones dropped above for a
        // null id. For example, game links A with no id and two franchise links and B with one
        // franchise link give one game link and three franchise links.
        val franchiseLinks = gameLinks?.mapNotNull { it.franchiseLinks }
            ?.flatMap { it }
            ?.map { it.toLink() }
            .orEmpty()
        return NewsFeedItem(toNewsArticle(), links, franchiseLinks)
    }
}
