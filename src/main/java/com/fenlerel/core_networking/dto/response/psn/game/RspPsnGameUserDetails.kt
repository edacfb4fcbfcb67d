package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json
import java.util.Date

/**
 * playDuration is kept as the raw string. Both Date fields need a Date adapter on the Moshi
 * instance, and absent keys decode to null.
 */
data class RspPsnGameUserDetails(
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "localizedImageUrl") val localizedImageUrl: String?,
    @field:Json(name = "imageUrl") val imageUrl: String?,
    @field:Json(name = "firstPlayedDateTime") val firstPlayedDateTime: Date?,
    @field:Json(name = "lastPlayedDateTime") val lastPlayedDateTime: Date?,
    @field:Json(name = "localizedName") val localizedName: String?,
    @field:Json(name = "titleId") val titleId: String?,
    @field:Json(name = "category") val category: String?,
    @field:Json(name = "playCount") val playCount: Int?,
    @field:Json(name = "playDuration") val playDuration: String?,
    @field:Json(name = "media") val media: RspPsnGameMedia?
)
