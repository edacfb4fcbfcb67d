/*
 * Moshi data class holding per-tier trophy counts decoded from JSON; every count is nullable.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

/**
 * A missing JSON key leaves its count null.
 */
data class RspPsnTrophyTotals(

    @Json(name = "bronze")
    val bronze: Int?,

    @Json(name = "silver")
    val silver: Int?,

    @Json(name = "gold")
    val gold: Int?,

    @Json(name = "platinum")
    val platinum: Int?,
)
