/*
 * Request body adding several collection entries for one user, whose id is sent as "id".
 */
package com.fenlerel.core_networking.dto.request.areax.user.collection

import com.squareup.moshi.Json

data class ReqAddCollectedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<ReqAddCollectedGame>,
)
