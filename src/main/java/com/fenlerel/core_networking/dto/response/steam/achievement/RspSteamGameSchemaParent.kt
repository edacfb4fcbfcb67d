/*
 * Wraps the schema under the response's top-level "game" key.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamGameSchemaParent(
    @Json(name = "game") val schema: RspSteamGameSchema?,
)
