/*
 * Moshi maps JSON for one external-service entry of a game onto this class, and every property is
 * nullable so a missing or null key decodes to null.
 */
package com.fenlerel.core_networking.dto.response.areax.game

import com.squareup.moshi.Json

data class RspExternalGame(
    @Json(name = "id") val id: String?,
    @Json(name = "areaxId") val gameId: String?,
    @Json(name = "serviceId") val serviceId: String?,
    @Json(name = "service") val serviceInt: Int?,
    @Json(name = "alternateId") val alternateId: Long?,
    @Json(name = "url") val url: String?
)
