/*
 * Gson model of a stats response holding stat collections both inside groups and at top level.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.google.gson.annotations.SerializedName

data class XBLGameUserStatsGroups(
    @SerializedName("groups") val groups: List<XBLGameUserStatsGroup>?,
    @SerializedName("statlistscollection") val stats: List<XBLGameUserStatsCollection>?
) {
    /**
     * Rebuilt on each read and never null; null lists add nothing. Group stats come first: two
     * groups of three plus two top-level stats give eight.
     */
    val allStats: List<XBLGameUserStat>
        get() {
            val tempStats = arrayListOf<XBLGameUserStatsCollection>()
            groups?.forEach {
                tempStats.addAll(it.stats ?: emptyList())
            }
            val allStats = arrayListOf<XBLGameUserStat>()
            tempStats.forEach {
                allStats.addAll(it.stats ?: emptyList())
            }
            stats?.forEach {
                allStats.addAll(it.stats ?: emptyList())
            }
            return allStats
        }
}
