/*
 * One page of a friends list as Gson parses it: the profiles, the total count and the start
 * offset.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserFriendsSummary(
    @SerializedName("profiles") val profiles: ArrayList<PSNUser>?,
    @SerializedName("totalResults") val totalResults: Int?,
    @SerializedName("start") val offset: Int?
)
