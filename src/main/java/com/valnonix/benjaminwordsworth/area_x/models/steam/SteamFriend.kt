/*
 * Maps one entry of a Steam friends list from JSON; relationship and the friend-since time may be
 * absent.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamFriend(
    @SerializedName("steamid")
    val steamId:String,
    @SerializedName("relationship")
    val relationship:String?,
    @SerializedName("friend_since")
    val friendSinceTimestamp:Double?
)
