package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile

import com.google.gson.annotations.SerializedName

/**
 * Defines an xbox live user profile response.
 *
 * @property xuid The xbox live user id.
 * *
 * @property hostId The xbox live host id.
 * *
 * @property settings A list of user profile settings associated with the user.
 */
data class XBLProfileRsp(
        @SerializedName("id") val xuid: String?,
        @SerializedName("hostId") val hostId: String?,
        @SerializedName("settings") val settings: List<XBLProfileSettingRsp>) {

    // Convenience Members //
    val gamerScore: Long
        get() =
            when(this.settings.firstOrNull { it.key == "Gamerscore" }?.value) {
                is Long -> { this.settings.firstOrNull { it.key == "Gamerscore" }?.value as Long }
                is String -> { (this.settings.firstOrNull { it.key == "Gamerscore" }?.value as String).toLongOrNull() ?: 0L }
                is Int -> { (this.settings.firstOrNull { it.key == "Gamerscore" }?.value as Int).toLong() }
                else -> 0L
            }
    /**
     * Null when no "GameDisplayPicRaw" setting exists or when its first value is not a String.
     */
    val gamerDisplayPic: String?
        get() =
            if (this.settings.none { it.key == "GameDisplayPicRaw" }) {
                null
            } else {
                (this.settings.firstOrNull { it.key == "GameDisplayPicRaw" }?.value as? String)
            }
    /**
     * Reads only the first "TenureLevel" setting. Int, numeric String and Long are accepted, and a
     * Long outside Int range keeps only its low 32 bits. A missing setting, an unparsable string
     * or any other type yields 0.
     */
    val tenureLevel: Int
        get() =
            when(this.settings.firstOrNull { it.key == "TenureLevel" }?.value) {
                is Int -> { this.settings.firstOrNull { it.key == "TenureLevel" }?.value as Int }
                is String -> { (this.settings.firstOrNull { it.key == "TenureLevel" }?.value as String).toIntOrNull() ?: 0 }
                is Long -> { (this.settings.firstOrNull { it.key == "TenureLevel" }?.value as Long).toInt() }
                else -> 0
            }
}
