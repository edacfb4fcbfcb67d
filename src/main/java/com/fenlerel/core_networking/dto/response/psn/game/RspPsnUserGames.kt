/*
 * Decodes one page of games: the total item count, the next offset and the RspPsnGame list.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

data class RspPsnUserGames(

    @Json(name = "totalItemCount")
    val totalResults: Int?,

    @Json(name = "nextOffset")
    val nextOffset: Int?,

    @Json(name = "trophyTitles")
    val games: List<RspPsnGame>?,
)
