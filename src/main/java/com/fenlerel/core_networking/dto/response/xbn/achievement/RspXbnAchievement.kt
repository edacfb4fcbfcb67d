/*
 * Maps one achievement from a Moshi-parsed response, with every field nullable so partial payloads
 * still decode. `isUnlocked` merges three signals: the top-level flag, the progress flag and the
 * progress unlock timestamp. `getGamerscore` turns the untyped gamerscore into an Int and falls
 * back to the first reward's value.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.squareup.moshi.Json

data class RspXbnAchievement(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "name")
    val achievementName: String?,

    @Json(name = "progression")
    var progress: RspXbnAchievementProgress?,

    @Json(name = "unlocked")
    val unlocked: Boolean?,

    @Json(name = "isRevoked")
    val isRevoked: Boolean?,

    @Json(name = "description")
    val unlockedDescription: String?,

    @Json(name = "lockedDescription")
    val lockedDescription: String?,

    @Json(name = "gamerscore")
    val rawGamerScore: Any?,

    /**
     * This is a string
     */
    @Json(name = "progressState")
    var progressStateString: String?,

    @Json(name = "imageUnlocked")
    val imageUnlockedUrl: String?,

    @Json(name = "rarity")
    val rarity: RspXbnAchievementRarity?,

    @Json(name = "rewards")
    val rewards: List<RspXbnAchievementReward>?,

    @Json(name = "mediaAssets")
    val assets: List<RspXbnAchievementAsset>?,

    @Json(name = "imageId")
    val imageId: Int?,
) {
    /**
     * Checks are tried in order and the first match wins; a timestamp alone counts only when it is
     * longer than four characters and does not start with "0001", so a year-0001 placeholder reads
     * as locked.
     */
    val isUnlocked: Boolean get() = when {
        unlocked.orFalse() -> true
        progress?.unlocked == true -> true
        progress?.dateUnlockedString.isNullOrEmpty().not() -> {
            val len = progress?.dateUnlockedString?.length ?: 0
            len > 4 && progress?.dateUnlockedString?.startsWith("0001") == false
        }
        else -> false
    }

    /**
     * Moshi decodes a JSON number into `Any` as a Double, so 15.0 becomes 15; a non-numeric string
     * returns null with no fallback, while an unlisted type falls through to the reward value.
     */
    fun getGamerscore(): Int? {
        rawGamerScore?.let { g ->
            when (g) {
                is Int -> return g
                is Float -> return g.toInt()
                is Double -> return g.toInt()
                is String -> return g.toIntOrNull()
            }
        }

        // fall back to the first reward's value
        return rewards?.firstOrNull()?.value
    }
}
