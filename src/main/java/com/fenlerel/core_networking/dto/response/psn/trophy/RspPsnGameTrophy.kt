/*
 * Decodes one trophy's JSON fields; its trophyGroupId uses the same JSON key that
 * RspPsnTrophyGroup reads into groupId.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

/**
 * The trophyHidden key is read into hidden, and trophyType stays a raw String rather than an enum.
 */
data class RspPsnGameTrophy(

    @Json(name = "trophyId")
    val trophyId: Int?,

    @Json(name = "trophyHidden")
    val hidden: Boolean?,

    @Json(name = "trophyType")
    val trophyType: String?,

    @Json(name = "trophyName")
    val trophyName: String?,

    @Json(name = "trophyDetail")
    val trophyDetail: String?,

    @Json(name = "trophyIconUrl")
    val trophyIconUrl: String?,

    @Json(name = "trophyGroupId")
    val trophyGroupId: String?,
)
