/*
 * Gson wrapper for a response whose titles array lists played games.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNGameList(
    @SerializedName("titles")
    val titles: List<PSNGameListUserDetails>?
)
