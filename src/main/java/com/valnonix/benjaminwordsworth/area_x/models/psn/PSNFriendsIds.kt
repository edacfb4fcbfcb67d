/*
 * Holds friend IDs, a total count and a next offset from JSON; the 0 defaults apply only through
 * the Kotlin constructor.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNFriendsIds (
    @SerializedName("friends") val friendIds: List<String>,
    @SerializedName("totalItemCount") val totalFriends: Int = 0,
    @SerializedName("nextOffset") val nextOffset: Int = 0
)
