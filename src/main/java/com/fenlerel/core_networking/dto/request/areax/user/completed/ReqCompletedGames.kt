/*
 * Paged query for one user's completed games; userId goes out as JSON key "id", and platform may
 * be null.
 */
package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

data class ReqCompletedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "page") val page: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "platform") val platform: Int?,
)
