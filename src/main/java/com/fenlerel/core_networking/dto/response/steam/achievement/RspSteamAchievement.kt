/*
 * Holds one achievement definition from a game's schema, decoded by Moshi with every field
 * nullable, and turns the loosely typed hidden flag into a Boolean.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamAchievement(
    @Json(name = "name") val name: String?,
    @Json(name = "defaultvalue") val defaultValue: Int?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "hidden") val hidden: Any?,
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val iconUrl: String?,
    @Json(name = "icongray") val iconGrayUrl: String?
) {
    // The API sends "hidden" as either a number or a boolean
    fun isHidden(): Boolean {
        // A positive number or true means hidden: 1 gives true, 0 gives false.
        return when (val value = hidden) {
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
                // Strings and other shapes count as not hidden.
                false
            }
        }
    }
}
