/*
 * Gson reads an achievement asset's url into this Serializable record; the url may be null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class XboxAchievementAssets(@SerializedName("url") val url: String?) : Serializable
