/*
 * Describes one played title: plain and localized name and image URL variants, first and last play
 * times, play count and nested media images.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json
import java.util.Date

/**
 * playDuration stays a raw string here, and both Date fields need a Date adapter on the Moshi
 * instance.
 */
data class RspPsnGameUserDetails(
    @Json(name = "name") val name: String?,
    @Json(name = "localizedImageUrl") val localizedImageUrl: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "firstPlayedDateTime") val firstPlayedDateTime: Date?,
    @Json(name = "lastPlayedDateTime") val lastPlayedDateTime: Date?,
    @Json(name = "localizedName") val localizedName: String?,
    @Json(name = "titleId") val titleId: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "playCount") val playCount: Int?,
    @Json(name = "playDuration") val playDuration: String?,
    @Json(name = "media") val media: RspPsnGameMedia?
)
