package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * Store as json
 */
data class WishlistSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "filter")
    val filterType: Int?,
    @Json(name = "tag_filter")
    val tags: TagsSortFilter?,
)
