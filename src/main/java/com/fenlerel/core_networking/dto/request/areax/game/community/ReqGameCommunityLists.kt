/*
 * Moshi request body with the same three keys as the Gotys request: gameId, pageSize and page.
 */
package com.fenlerel.core_networking.dto.request.areax.game.community

import com.squareup.moshi.Json

data class ReqGameCommunityLists(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "page")
    val page: Int
)
