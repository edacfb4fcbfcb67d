/*
 * Gson reads an achievement's rarity category and earned percentage; rarity converts the category
 * string to an enum on each read.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class XboxAchievementRarityRsp(@SerializedName("currentCategory") val rarityTypeString: String?, @SerializedName("currentPercentage") val percentageGamersEarned: Double?) : Serializable {

	val rarity: XBLAchievementRarity get() = XBLAchievementRarity.rarity(rarityTypeString)
}
