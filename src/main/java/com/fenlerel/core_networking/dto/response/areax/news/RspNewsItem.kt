/*
 * Holds one news article as decoded by Moshi, nesting its game links, which in turn nest franchise
 * links.
 */
package com.fenlerel.core_networking.dto.response.areax.news

import com.squareup.moshi.Json

data class RspNewsItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "articleId")
    val articleId: String,
    @Json(name = "publishedAt")
    val publishedAt: Double?,
    @Json(name = "publisher")
    val publisherInt: Int?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "articleType")
    val articleTypeInt: Int?,
    @Json(name = "publisherName")
    val publisherName: String?,
    @Json(name = "news_game_link")
    val gameLinks: List<RspNewsGameLink>?
)
