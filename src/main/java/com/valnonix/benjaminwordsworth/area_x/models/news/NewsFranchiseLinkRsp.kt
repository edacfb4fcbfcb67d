/*
 * Gson response model for a news-to-franchise link. It nests under NewsGameLinkRsp.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFranchiseLink
import com.google.gson.annotations.SerializedName

data class NewsFranchiseLinkRsp(
    @SerializedName("id") val id : String?,
    @SerializedName("newsId") val newsId : String?,
    @SerializedName("franchiseId") val franchiseId : String?,
    @SerializedName("name") val name : String?,
    @SerializedName("newsTitle") val newsTitle : String?
) {

    fun toLink() : NewsFranchiseLink {
        // Every null field becomes an empty string, so this conversion never fails and never drops
        // a link.
        return NewsFranchiseLink(id.orEmpty(), newsId.orEmpty(), franchiseId.orEmpty(), name.orEmpty())
    }
}
