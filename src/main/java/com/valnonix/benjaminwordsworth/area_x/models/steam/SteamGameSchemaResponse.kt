/*
 * Unwraps the schema held under JSON key "game", null if missing.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGameSchemaResponse (
    @SerializedName("game")
    val schema: SteamGameSchema?
)
