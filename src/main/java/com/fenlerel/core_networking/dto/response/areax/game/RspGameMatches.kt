package com.fenlerel.core_networking.dto.response.areax.game

import com.squareup.moshi.Json

/**
 * Reply to a match request: each sent game with its candidates, and the known external links.
 */
data class RspGameMatches(
    @Json(name = "games") val games: List<RspGameMatch>?,
    @Json(name = "externalGames") val externalGames: List<RspExternalGame>?
)
