/*
 * Holds friend tenure, Game Pass status and follow counts read by Gson; each field is nullable, so
 * absent keys stay null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends

import com.google.gson.annotations.SerializedName

data class XBLFriendDetailsRsp(
    @SerializedName("tenure") val tenure: Int?,
    @SerializedName("hasGamePass") val hasGamePass: Boolean?,
    @SerializedName("followingCount") val followingCount: Int?,
    @SerializedName("followerCount") val followerCount: Int?
)
