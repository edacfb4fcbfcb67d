package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * Store as json
 */
data class XBNAchievementCollectionSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "rarity_filter")
    val rarity: Int?,
    @Json(name = "earned")
    val earnedState: Int?,
    @Json(name = "game_tags")
    val gameTags: TagsSortFilter?,
    @Json(name = "ach_tags")
    val achievementTags: TagsSortFilter?,
    @Json(name = "gs_total_operator")
    val gamerscoreOperator: Int?,
    @Json(name = "gs_total")
    val gamerscoreComplete: Int?,
)
