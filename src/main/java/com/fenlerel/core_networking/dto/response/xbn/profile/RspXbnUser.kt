/*
 * Moshi model of one profile user whose settings list is searched by key on each read to derive
 * typed gamer values.
 */
package com.fenlerel.core_networking.dto.response.xbn.profile

import com.squareup.moshi.Json

data class RspXbnUser(
    @Json(name = "id")
    val xuid: String?,
    @Json(name = "hostId")
    val hostId: String?,
    @Json(name = "settings")
    val settings: List<RspXbnProfileSettings>?
) {
    /**
     * Takes the first setting keyed Gamerscore; a numeric string is parsed, so "1234" gives 1234,
     * while "12a", a missing key, null settings or any other type give 0.
     */
    val gamerScore: Long
        get() {
            val value = settings?.find { it.key == "Gamerscore" }?.value
            return when (value) {
                is String -> value.toLongOrNull() ?: 0
                is Int -> value.toLong()
                is Long -> value
                else -> 0
            }
        }

    val gamerDisplayPic: String?
        get() {
            val value = settings?.find { it.key == "GameDisplayPicRaw" }?.value
            return when (value) {
                is String -> value
                else -> null
            }
        }

    /**
     * Same lookup for TenureLevel; a Long is narrowed with toInt, which keeps only its low 32
     * bits.
     */
    val tenureLevel: Int
        get() {
            val value = settings?.find { it.key == "TenureLevel" }?.value
            return when (value) {
                is String -> value.toIntOrNull() ?: 0
                is Int -> value
                is Long -> value.toInt()
                else -> 0
            }
        }
}
