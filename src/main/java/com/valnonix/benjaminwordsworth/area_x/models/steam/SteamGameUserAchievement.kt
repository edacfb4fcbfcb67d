/*
 * Pairs an achievement's API name with an untyped achieved flag, so numeric or boolean JSON both
 * deserialize.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGameUserAchievement(
    @SerializedName("apiname")
    val apiName: String?,
    @SerializedName("achieved")
    val achieved: Any?,
) {
    /**
     * JSON 1 arrives as Double 1.0 and yields true; null, zero and strings yield false.
     */
    fun isAchieved(): Boolean {
        return achieved?.let {
            when (it) {
                is Double -> it > 0.0
                is Float -> it > 0.0f
                is Int -> it > 0
                is Boolean -> it
                else -> false
            }
        } ?: false
    }
}
