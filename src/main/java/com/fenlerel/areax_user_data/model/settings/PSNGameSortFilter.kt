/*
 * Moshi-mapped game-list settings: sort, platforms and tags, plus a percent operator code and
 * value.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class PSNGameSortFilter(
    @Json(name = "sort") val sortType: Int?,
    @Json(name = "platforms") val platformsCsv: String?,
    @Json(name = "tags") val tags: TagsSortFilter?,
    @Json(name = "operator") val percentOperator: Int?,
    @Json(name = "percent") val percentComplete: Int?,
)
