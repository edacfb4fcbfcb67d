/*
 * Stores PSN trophy sort and filter choices for Moshi; unlike the cabinet record, its keys are
 * "rarities" and "trophy_filter_types".
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class PSNTrophySortFilter(
    @Json(name = "sort") val trophySortType: Int?,
    @Json(name = "trophy_filter_types") val trophyFilterTypesCsv: String?,
    @Json(name = "earned") val earnedType: Int?,
    @Json(name = "rarities") val raritiesCsv: String?,
    @Json(name = "tag_filter") val tags: TagsSortFilter?
)
