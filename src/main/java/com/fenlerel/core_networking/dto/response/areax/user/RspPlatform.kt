/*
 * Moshi wrapper for one nullable platform code read from the "platform" key.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspPlatform(
    @Json(name = "platform") val platform: Int?
)
