package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

data class RspPsnUserGames(

    @field:Json(name = "totalItemCount")
    val totalResults: Int?,

    @field:Json(name = "nextOffset")
    val nextOffset: Int?,

    @field:Json(name = "trophyTitles")
    val games: List<RspPsnGame>?,
)
