/*
 * Holds a user's primary platform details: online status, platform name and last online time.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

import java.util.Date

/**
 * Parsing lastOnlineDate into a Date needs a Date adapter registered with Moshi.
 */
data class RspPsnUserPlatformInfo(

    @Json(name = "onlineStatus")
    val onlineStatus:String?,

    @Json(name = "platform")
    val platform:String?,

    @Json(name = "lastOnlineDate")
    val lastOnlineDate: Date?
)
