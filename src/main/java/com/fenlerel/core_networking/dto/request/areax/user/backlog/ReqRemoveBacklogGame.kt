/*
 * Request body removing one game from a user's backlog.
 */
package com.fenlerel.core_networking.dto.request.areax.user.backlog

import com.squareup.moshi.Json

data class ReqRemoveBacklogGame(
    @Json(name = "id") val userId: String,
    @Json(name = "gameId") val gameId: String,
)
