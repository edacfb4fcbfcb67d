/*
 * Inner object of the friends response, holding the entries found under "friends".
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamFriendsList(
    @SerializedName("friends")
    val friends:List<SteamFriend>,
)
