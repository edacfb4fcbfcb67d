/*
 * Nullable lists of games and franchise-game links, read by Moshi from "games" and "links".
 */
package com.fenlerel.core_networking.dto.response.areax.franchise

import com.fenlerel.core_networking.dto.response.areax.game.RspGame
import com.squareup.moshi.Json

data class RspFranchiseGames(
    @Json(name = "games") val games: List<RspGame>?,
    @Json(name = "links") val links: List<RspFranchiseGameLink>?,
)
