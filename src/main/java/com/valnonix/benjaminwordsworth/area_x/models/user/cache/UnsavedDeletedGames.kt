package com.valnonix.benjaminwordsworth.area_x.models.user.cache

import com.google.gson.annotations.SerializedName

/**
 * gameIds are stored in a comma separated list
 */
class UnsavedDeletedGames(
    @SerializedName("gameIds")
    val gameIdsCsv: String
)
