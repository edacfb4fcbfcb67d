/*
 * Moshi decodes a game's JSON into this record, including its nested ratings, videos, release
 * dates, external-service entries and franchises. The `@Json` annotations bind each property to
 * its JSON key where the two names differ. All properties are nullable, so callers must handle
 * absent values.
 */
package com.fenlerel.core_networking.dto.response.areax.game

import com.fenlerel.core_networking.dto.response.areax.franchise.RspFranchise
import com.squareup.moshi.Json

/**
 * Several multi-value fields, such as platforms, game modes and developer IDs, stay single raw
 * strings, and nothing here splits them. The `serviceIds` key holds full `RspExternalGame`
 * objects, which land in `externalGames`, not plain IDs.
 */
data class RspGame(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "developer") val developers: String?,
    @Json(name = "publisher") val publishers: String?,
    @Json(name = "genre") val genres: String?,
    @Json(name = "platforms") val platformsCsv: String?,
    @Json(name = "esrb") val esrb: Int?,
    @Json(name = "pegi") val pegi: Int?,
    @Json(name = "originalReleaseDate") val originalReleaseDate: String?,
    @Json(name = "isDLC") val isDlc: Boolean?,
    @Json(name = "virtualRealityPlatforms") val vrPlatformsCsv: String?,
    @Json(name = "wantedCounter") val wantedCounter: Int?,
    @Json(name = "isOnlyVR") val isOnlyVR: Boolean?,
    @Json(name = "userRating") val userRating: Double?,
    @Json(name = "description") val description: String?,
    @Json(name = "category") val category: Int?,
    @Json(name = "ratings") val ratings: RspGameRatings?,
    @Json(name = "videos") val videos: List<RspGameVideo>?,
    @Json(name = "releaseDates") val releaseDates: List<RspGameReleaseDate>?,
    @Json(name = "steamID") val steamId: String?,
    @Json(name = "gameModes") val gameModesCsv: String?,
    @Json(name = "series") val seriesId: String?,
    @Json(name = "serviceIds") val externalGames: List<RspExternalGame>?,
    @Json(name = "franchises") val franchises: List<RspFranchise>?,
    @Json(name = "dev_ids") val developerIdsCsv: String?,
    @Json(name = "pub_ids") val publisherIdsCsv: String?,
    @Json(name = "franchise_id") val franchiseId: String?
)
