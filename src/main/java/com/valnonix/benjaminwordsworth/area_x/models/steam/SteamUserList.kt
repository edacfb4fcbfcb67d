/*
 * Top-level wrapper whose response object holds the players list.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamUserList (
        @field:SerializedName("response") val steamUsers: SteamUsers?)
