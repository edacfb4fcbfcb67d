/*
 * Holds a user JSON object parsed by Moshi: account ids, linked console and Steam handles, and
 * trophy and achievement totals, with every property nullable so null values parse.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspUser (
    @Json(name = "id")
    val id: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "psnUsername")
    val psnUsername: String?,
    @Json(name = "xbl_xuid")
    val xbl_xuid: String?,
    @Json(name = "xbl_gamertag")
    val xbl_gamertag: String?,
    @Json(name = "steamId")
    val steamId: String?,
    @Json(name = "avatar_id")
    val avatarId: Int?,
    @Json(name = "proTier")
    val proTier: Int?,
    @Json(name = "platinum")
    val platinum: Int?,
    @Json(name = "gold")
    val gold: Int?,
    @Json(name = "silver")
    val silver: Int?,
    @Json(name = "bronze")
    val bronze: Int?,
    @Json(name = "gamerscore")
    val gamerscore: Long?,
    @Json(name = "xbn_medals")
    val xbnEmeralds: Int?,
    @Json(name = "xbn_completions")
    val xbnCompletions: Int?,
    @Json(name = "completed")
    val completed: Int?,
)
