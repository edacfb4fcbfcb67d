/*
 * Gson model of one stat list: its stats and the field they are arranged by, each possibly null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.google.gson.annotations.SerializedName

data class XBLGameUserStatsCollection(
    @SerializedName("arrangebyfield") val arrangeByField: String?,
    @SerializedName("arrangebyfieldid") val arrangeByFieldId: String?,
    @SerializedName("stats") val stats: List<XBLGameUserStat>?
)
