/*
 * Request body fetching one page of a user's backlog, with page size.
 */
package com.fenlerel.core_networking.dto.request.areax.user.backlog

import com.squareup.moshi.Json

data class ReqBacklogGames(
    @Json(name = "id") val userId: String,
    @Json(name = "page") val page: Int,
    @Json(name = "pageSize") val pageSize: Int,
)
