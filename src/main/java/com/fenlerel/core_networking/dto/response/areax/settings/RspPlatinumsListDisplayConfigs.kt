/*
 * Pairs portrait and landscape display configs from JSON keys "port" and "land"; either may be
 * null.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspPlatinumsListDisplayConfigs(
    @Json(name = "port") val portrait: RspPlatinumsListDisplayConfig?,
    @Json(name = "land") val landscape: RspPlatinumsListDisplayConfig?,
)
