/*
 * Pairs a player's achievement API name with a loosely typed achieved flag and reduces that flag
 * to a Boolean.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamGameUserAchievement(
    @Json(name = "apiname") val apiName: String?,
    @Json(name = "achieved") val achieved: Any?,
) {
    // The API sends "achieved" as either a number or a boolean
    fun isAchieved(): Boolean {
        // A positive number or true counts as unlocked, so 1 gives true and 0 gives false.
        return when (val value = achieved) {
            null -> false
            is Double -> {
                value > 0.0
            }
            is Float -> {
                value > 0.0f
            }
            is Int -> {
                value > 0
            }
            is Boolean -> {
                value
            }
            else -> {
                false
            }
        }
    }
}
