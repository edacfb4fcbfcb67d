/*
 * Moshi request body for paged results of one game, plus a language string.
 */
package com.fenlerel.core_networking.dto.request.areax.game.community

import com.squareup.moshi.Json

/**
 * The Kotlin property language goes out under the JSON key lang.
 */
data class ReqGameCommunityReviews(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "lang")
    val language: String,
)
