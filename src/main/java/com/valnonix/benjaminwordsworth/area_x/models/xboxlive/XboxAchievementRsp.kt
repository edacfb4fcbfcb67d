/*
 * Holds one achievement as Gson deserializes it and derives normalized views from the raw fields.
 * The progress state is parsed from its string on each read. isUnlocked combines the top-level
 * flag, the progression flag and the unlock date. getGamerscore turns a gamerscore of varying JSON
 * type into an Int.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxAchievementProgressState
import com.google.gson.annotations.SerializedName

data class XboxAchievementRsp(
    @SerializedName("id") val id : Int?,
    @SerializedName("name") val achievementName: String?,
    @SerializedName("progression") var progress: XboxAchievementProgressRsp?,
    @SerializedName("unlocked") val unlocked: Boolean,
    @SerializedName("isRevoked") val isRevoked: Boolean,
    @SerializedName("description") val unlockedDescription: String?,
    @SerializedName("lockedDescription") val lockedDescription: String?,
    @SerializedName("gamerscore") val rawGamerScore: Any?,
    @SerializedName("progressState") var progressStateString: String?,
    @SerializedName("imageUnlocked") val imageUnlockedUrl: String?,
    @SerializedName("rarity") val rarity: XboxAchievementRarityRsp?,
    @SerializedName("rewards") val rewards: List<XboxRewards>?,//gamerscore
    @SerializedName("mediaAssets") val assets: List<XboxAchievementAssets>?,
    @SerializedName("imageId") val imageId: Int?
) {
    val progressState : XboxAchievementProgressState
        get() = XboxAchievementProgressState.state(progressStateString)

    /**
     * Returns true as soon as either unlocked flag is set; otherwise the progression's unlock date
     * decides, and a missing date or one of four characters or fewer counts as locked.
     */
    fun isUnlocked(): Boolean {
        if (unlocked) {
            return true
        } else if (progress?.unlocked == true) {
            return true
        } else {
            val dateString = progress?.dateUnlockedString

            return if (dateString != null && dateString.length > 4) {
                //Locked achievements have a date of: '0001-01-01T00:00:00.0000000+00:00'
                !dateString.startsWith("0001")
            } else {
                false
            }
        }
    }

    /**
     * A String that does not parse returns null without trying the rewards, and fractional numbers
     * are truncated, e.g. 15.9 gives 15.
     */
    fun getGamerscore(): Int? {
        // Unknown raw gamerscore types fall back to the first reward's value
        rawGamerScore?.also { gs ->
            when (gs) {
                is Int -> return gs
                is Float -> return gs.toInt()
                is Double -> return gs.toInt()
                is String -> return gs.toIntOrNull()
            }
        }
        rewards?.firstOrNull()?.also { r ->
            return r.getValue()
        }

        return null
    }
}
