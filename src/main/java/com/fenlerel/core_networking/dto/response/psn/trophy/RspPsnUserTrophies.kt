/*
 * Moshi reads a trophy-list JSON response into this; absent keys leave fields null.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

data class RspPsnUserTrophies(
    @Json(name ="hasTrophyGroups") val hasTrophyGroups: Boolean?,
    @Json(name ="trophies") val trophies: List<RspPsnUserTrophy>?,
)
