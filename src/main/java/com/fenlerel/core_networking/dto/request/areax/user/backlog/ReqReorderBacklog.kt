/*
 * Request body reordering a user's backlog, one item per game.
 */
package com.fenlerel.core_networking.dto.request.areax.user.backlog

import com.squareup.moshi.Json

data class ReqReorderBacklog(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<ReqReorderBacklogItem>,
)
