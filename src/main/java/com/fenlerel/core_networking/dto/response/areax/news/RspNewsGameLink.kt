/*
 * Holds one game link from a news entry as decoded by Moshi.
 */
package com.fenlerel.core_networking.dto.response.areax.news

import com.squareup.moshi.Json

data class RspNewsGameLink(
    @Json(name = "id")
    val id: String?,
    @Json(name = "newsId")
    val newsId: String?,
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "news_franchise_link")
    val franchiseLinks: List<RspNewsFranchiseLink>?
)
