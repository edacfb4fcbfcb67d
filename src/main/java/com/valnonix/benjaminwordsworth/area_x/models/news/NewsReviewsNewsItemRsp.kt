/*
 * Gson-mapped response row for a news article, where each SerializedName key names the JSON field
 * for that property. toNewsFeedItem turns the row into the stored NewsFeedItem model, fills
 * defaults where fields are null and attaches a game link.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsGameLink
import com.google.gson.annotations.SerializedName

data class NewsReviewsNewsItemRsp(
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
    @SerializedName("name") val gameName: String?,
    @SerializedName("publisherName") val publisherName: String?
)
{
    /**
     * A null title, description or url becomes an empty string, and a null publishedAt becomes
     * 0.0, so those article slots never hold null; publisherInt goes to NewsPublisher.publisher
     * unchanged, null included.
     */
    fun toNewsFeedItem(): NewsFeedItem
    {
        // Exactly one game link is built even when gameId or the name is null, and it then holds
        // empty strings. The link's own id is left empty, its newsId ties it to this row's id, and
        // franchise links are always empty.
        return NewsFeedItem(
            item = NewsArticle(
                id,
                articleId,
                NewsPublisher.publisher(publisherInt),
                imageUrl,
                gameId,
                title ?: "",
                description ?: "",
                publishedAt?.toDouble() ?: 0.0,
                url ?: "",
                false,
                true,
                0,
                null,
                publisherName,
                false),
            gameLinks =
            listOf(NewsGameLink(
                id = "",
                newsId = id,
                gameId = gameId ?: "",
                gameName = gameName ?: ""
            )),
            franchiseLinks = listOf())
    }
}
