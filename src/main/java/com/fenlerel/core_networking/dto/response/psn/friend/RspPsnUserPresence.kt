/*
 * Describes one account's presence: its availability, its primary platform as
 * RspPsnUserPlatformInfo, and the games read from gameTitleInfoList.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

/**
 * lastAvailableDate stays a raw String, unlike lastOnlineDate, which is parsed as a Date.
 */
data class RspPsnUserPresence(

    @Json(name = "accountId")
    val accountId:String?,

    @Json(name = "availability")
    val availability:String?,

    @Json(name = "lastAvailableDate")
    val lastAvailableDate:String?,

    @Json(name = "primaryPlatformInfo")
    val platformInfo:RspPsnUserPlatformInfo?,

    @Json(name = "gameTitleInfoList")
    val currentGames:List<RspPsnUserCurrentGame>?
)
