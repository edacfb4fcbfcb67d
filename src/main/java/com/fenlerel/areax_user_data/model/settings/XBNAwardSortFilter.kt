package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * Store as json
 */
data class XBNAwardSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "filter")
    val filterType: Int?,
    @Json(name = "game_tags")
    val gameTags: TagsSortFilter?,
)
