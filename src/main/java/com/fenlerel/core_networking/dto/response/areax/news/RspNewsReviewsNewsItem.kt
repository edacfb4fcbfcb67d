/*
 * Holds one news or review entry decoded by Moshi from JSON; every property is nullable, so any
 * key the payload omits arrives as null instead of a value.
 */
package com.fenlerel.core_networking.dto.response.areax.news

import com.squareup.moshi.Json

data class RspNewsReviewsNewsItem(
    @Json(name = "id") val id: String?,
    @Json(name = "articleId") val articleId: String?,
    @Json(name = "publishedAt") val publishedAt: Double?,
    @Json(name = "publisher") val publisher: Int?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "articleType") val articleType: Int?,
    @Json(name = "name") val gameName: String?,
    @Json(name = "publisherName") val publisherName: String?,
)
