/*
 * Outer games wrapper that maps the JSON response object into gameCollection, null if absent.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGameCollection(
    @Json(name = "response")
    val gameCollection: RspSteamGameList?
)
