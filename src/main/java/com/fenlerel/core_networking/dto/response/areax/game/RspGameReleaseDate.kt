/*
 * Moshi model for one game release date; all fields are nullable, so absent JSON keys decode as
 * null, and codes stay raw integers.
 */
package com.fenlerel.core_networking.dto.response.areax.game

import com.squareup.moshi.Json

data class RspGameReleaseDate (
    @Json (name = "id") val id: String?,
    @Json (name = "date") val dateStr: String?,
    @Json (name = "gameId") val gameId: String?,
    @Json (name = "region") val region: Int?,
    @Json (name = "timestamp") val timestamp: Double?,
    @Json (name = "platform") val platform: Int?,
    @Json (name = "earlyAccessProgram") val earlyAccessProgram: Int?,
)
