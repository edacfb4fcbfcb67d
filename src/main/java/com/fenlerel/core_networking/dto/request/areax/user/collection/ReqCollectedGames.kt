/*
 * Request body fetching one page of a user's collection; the platform filter may be null.
 */
package com.fenlerel.core_networking.dto.request.areax.user.collection

import com.squareup.moshi.Json

data class ReqCollectedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "page") val page: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "platform") val platform: Int?,
)
