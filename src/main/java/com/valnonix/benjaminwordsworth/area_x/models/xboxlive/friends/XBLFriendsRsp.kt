/*
 * Wraps the friends list Gson reads from the "people" JSON field.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends

import com.google.gson.annotations.SerializedName

data class XBLFriendsRsp(
    @SerializedName("people") val friends: List<XBLFriendRsp>?
)
