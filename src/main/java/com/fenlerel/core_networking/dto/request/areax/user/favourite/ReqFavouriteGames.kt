/*
 * Moshi JSON body for a paged favourite-games query, where userId serializes as "id" and platform
 * may be null.
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqFavouriteGames(
    @Json(name = "id")
    val userId: String,
    @Json(name = "page")
    val page: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "platform")
    val platform: Int?,
)
