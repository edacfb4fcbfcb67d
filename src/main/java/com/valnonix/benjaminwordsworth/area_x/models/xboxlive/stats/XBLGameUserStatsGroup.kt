/*
 * Gson model of a named stat group for one title, holding collections read from
 * "statlistscollection".
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.google.gson.annotations.SerializedName

data class XBLGameUserStatsGroup(
    @SerializedName("name") val name: String?,
    @SerializedName("titleid") val titleId: String?,
    @SerializedName("statlistscollection") val stats: List<XBLGameUserStatsCollection>?
)
