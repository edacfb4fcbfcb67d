/*
 * Reads the players array into SteamUser records, or null when the key is absent.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamUsers (
        @field:SerializedName("players") val users: List<SteamUser>?
)
