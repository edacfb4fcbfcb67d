package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

import com.google.gson.annotations.SerializedName

/**
 * Data model which provides the unlocked achievement data from Xbox Live
 */
data class XBLUnlockedAchievementsRsp (
    @SerializedName("achievements")
    val achievements: List<XBLUnlockedAchievement>?,

    @SerializedName("pagingInfo")
    val pagingInfo: XBLPagingInfoRsp?,
)
