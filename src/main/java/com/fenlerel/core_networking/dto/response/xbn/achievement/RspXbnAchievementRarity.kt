/*
 * Moshi model of an achievement's rarity: its category string and the share of gamers who earned
 * it.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnAchievementRarity(
    @Json(name = "currentCategory") val rarityTypeString: String?,
    @Json(name = "currentPercentage") val percentageGamersEarned: Double?,
)
