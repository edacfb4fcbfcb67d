/*
 * Carries the resolved Steam ID as a string, read from "steamid".
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamResolveVanityUrlUser (
    @SerializedName("steamid")
    val steamId: String
)
