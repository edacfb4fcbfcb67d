/*
 * Unwraps the games collection held under JSON key "response".
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGamesResponse (
    @SerializedName("response")
    val gameCollection: SteamGamesCollection?
)
