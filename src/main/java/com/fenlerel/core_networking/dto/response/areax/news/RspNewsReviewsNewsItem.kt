package com.fenlerel.core_networking.dto.response.areax.news

import com.squareup.moshi.Json

/**
 * Every field is nullable, so any key may be absent from the response. The JSON key "name" fills
 * gameName, which is separate from publisherName.
 */
data class RspNewsReviewsNewsItem(
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "articleId") val articleId: String?,
    @field:Json(name = "publishedAt") val publishedAt: Double?,
    @field:Json(name = "publisher") val publisher: Int?,
    @field:Json(name = "imageUrl") val imageUrl: String?,
    @field:Json(name = "title") val title: String?,
    @field:Json(name = "url") val url: String?,
    @field:Json(name = "gameId") val gameId: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "articleType") val articleType: Int?,
    @field:Json(name = "name") val gameName: String?,
    @field:Json(name = "publisherName") val publisherName: String?,
)
