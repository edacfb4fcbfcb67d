/*
 * Gson response model for a news-to-game link, carrying that link's franchise links.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsGameLink
import com.google.gson.annotations.SerializedName

class NewsGameLinkRsp(
    @SerializedName("id") val id : String?,
    @SerializedName("newsId") val newsId : String?,
    @SerializedName("gameId") val gameId : String?,
    @SerializedName("name") val name : String?,
    @SerializedName("news_franchise_link") val franchiseLinks : List<NewsFranchiseLinkRsp>?
) {

    fun toLink() : NewsGameLink? {
        // A link without an id is rejected with null, which lets callers drop it via mapNotNull.
        // Other missing fields become empty strings.
        if (id == null) {
            return null
        }
        return NewsGameLink(id, newsId.orEmpty(), gameId.orEmpty(), name.orEmpty())
    }
}
