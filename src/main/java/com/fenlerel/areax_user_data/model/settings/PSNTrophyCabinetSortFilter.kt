/*
 * Stores the sort and filter choices for a PSN trophy cabinet, read through Moshi, with separate
 * nested tag filters for games and trophies.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class PSNTrophyCabinetSortFilter(
    @Json(name = "sort") val sortType: Int?,
    @Json(name = "trophy_filters") val trophyFilterTypesCsv: String?,
    @Json(name = "earned") val earnedType: Int?,
    @Json(name = "rarity") val raritiesCsv: String?,
    @Json(name = "game_tags") val gameTags: TagsSortFilter?,
    @Json(name = "trophy_tags") val trophyTags: TagsSortFilter?
)
