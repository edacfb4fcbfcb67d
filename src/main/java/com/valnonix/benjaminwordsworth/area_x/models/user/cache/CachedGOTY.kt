package com.valnonix.benjaminwordsworth.area_x.models.user.cache

import com.google.gson.annotations.SerializedName

/**
 * year-gameId object
 */
data class CachedGOTY(
    @SerializedName("year")
    val year: Int,
    @SerializedName("gameId")
    val gameId: String?
)
