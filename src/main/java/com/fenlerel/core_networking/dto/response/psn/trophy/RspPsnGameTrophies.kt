package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

/**
 * Trophies of one title; the list is null, not empty, when absent.
 */
data class RspPsnGameTrophies(

    @field:Json(name = "hasTrophyGroups")
    val hasTrophyGroups: Boolean?,

    @field:Json(name = "trophies")
    val trophies: List<RspPsnGameTrophy>?,
)
