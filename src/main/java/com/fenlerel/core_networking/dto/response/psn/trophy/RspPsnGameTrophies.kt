/*
 * Decodes a list of RspPsnGameTrophy plus a hasTrophyGroups flag; absent keys give null.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

data class RspPsnGameTrophies(

    @Json(name = "hasTrophyGroups")
    val hasTrophyGroups: Boolean?,

    @Json(name = "trophies")
    val trophies: List<RspPsnGameTrophy>?,
)
