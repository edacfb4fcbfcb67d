/*
 * Unwraps the top-level response object of a resolved vanity URL into the user it holds.
 */
package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

data class RspSteamResolvedVanityUrl(
    @Json(name = "response") val user: RspSteamResolvedVanityUrlUser
)
