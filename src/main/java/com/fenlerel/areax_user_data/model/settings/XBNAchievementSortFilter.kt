package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * Store as json
 */
data class XBNAchievementSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "rarity_value")
    val rarity: Int?,
    @Json(name = "earned")
    val earnedState: Int?,
    @Json(name = "tag_filter")
    val tags: TagsSortFilter?,
    @Json(name = "gs_total_operator")
    val gamerscoreOperator: Int?,
    @Json(name = "gs_total")
    val gamerscoreComplete: Int?,
)
