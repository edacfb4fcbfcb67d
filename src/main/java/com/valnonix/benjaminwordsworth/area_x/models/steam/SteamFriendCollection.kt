/*
 * Top-level wrapper for the friends response; the list under "friendslist" may be null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamFriendCollection(
    @SerializedName("friendslist")
    val friendsList:SteamFriendsList?,
)
