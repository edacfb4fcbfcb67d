/*
 * Carries a user's achievement and gamerscore totals for one game as Gson maps them, with every
 * field nullable when absent. It is Parcelable via @Parcelize, so it can be passed in a Bundle or
 * Intent.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class XboxGameUserAchievementSummary(
    @SerializedName("currentAchievements") val currentAchievements: Int?,
    @SerializedName("totalAchievements") val totalAchievements: Int?,
    @SerializedName("currentGamerscore") val currentGamerscore: Int?,
    @SerializedName("totalGamerscore") val totalGamerscore: Int?,
    @SerializedName("progressPercentage") val progressPercentage: Int?,
    @SerializedName("sourceVersion") val sourceVersion: Int?
) : Parcelable
