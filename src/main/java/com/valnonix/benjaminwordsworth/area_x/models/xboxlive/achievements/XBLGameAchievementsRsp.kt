/*
 * Gson model for one page of achievements, giving paging info beside a list of achievement
 * records.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRsp
import com.google.gson.annotations.SerializedName

/**
 * Either field is null when the response omits it.
 */
data class XBLGameAchievementsRsp (
    @SerializedName("pagingInfo") val pagingInfo: XBLPagingInfoRsp?,
    @SerializedName("achievements") val achievements: List<XboxAchievementRsp>?
)
