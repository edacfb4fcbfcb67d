package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

/**
 * Each grade count is nullable, so a missing key decodes to null.
 */
data class RspPsnTrophyTotals(

    @field:Json(name = "bronze")
    val bronze: Int?,

    @field:Json(name = "silver")
    val silver: Int?,

    @field:Json(name = "gold")
    val gold: Int?,

    @field:Json(name = "platinum")
    val platinum: Int?,
)
