/*
 * Moshi request body for one game's paged results that also sends an integer rating.
 */
package com.fenlerel.core_networking.dto.request.areax.game.community

import com.squareup.moshi.Json

/**
 * The rating value is sent unchanged, next to gameId, pageSize and page.
 */
data class ReqSimilarCommunityRatings(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "rating")
    val rating: Int
)
