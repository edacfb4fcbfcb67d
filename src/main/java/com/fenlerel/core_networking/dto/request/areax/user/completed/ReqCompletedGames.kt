package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

/**
 * userId is sent as "id"; a null platform is left out by Moshi's default writer.
 */
data class ReqCompletedGames(
    @field:Json(name = "id") val userId: String,
    @field:Json(name = "page") val page: Int,
    @field:Json(name = "pageSize") val pageSize: Int,
    @field:Json(name = "platform") val platform: Int?,
)
