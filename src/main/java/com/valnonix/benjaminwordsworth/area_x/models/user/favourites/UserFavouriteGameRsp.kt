/*
 * Describes one favourite-game entry as Gson maps it from JSON keys; every field except id is
 * nullable, so a missing key leaves that field null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.favourites

import com.google.gson.annotations.SerializedName

data class UserFavouriteGameRsp(
    @SerializedName("id")
    val id: String,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("platform")
    val platform: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("position")
    val position: Int?
)
