/*
 * Gson-mapped response for one trophy group, with its identifiers, defined totals, and the
 * progress of both the requesting user and a compared user in the same PSNUserGameProgress type.
 * Absent keys leave fields null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNGameTrophyGroupRsp(
    // Identifiers
    @SerializedName("trophyGroupId") val trophyGroupId: String?,
    @SerializedName("trophyGroupIconUrl") val trophyGroupIconUrl: String?,
    @SerializedName("trophyGroupName") val trophyGroupName: String?,

    // Totals
    @SerializedName("definedTrophies") val totals: PSNTrophyTotals?,

    // Progress
    @SerializedName("fromUser") val userProgress: PSNUserGameProgress?,
    @SerializedName("comparedUser") val friendProgress: PSNUserGameProgress?

)
