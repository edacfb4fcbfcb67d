/*
 * Moshi request body for one game ID with paging, sent as the keys gameId, pageSize and page.
 */
package com.fenlerel.core_networking.dto.request.areax.game.community

import com.squareup.moshi.Json

data class ReqGameCommunityGotys(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "page")
    val page: Int
)
