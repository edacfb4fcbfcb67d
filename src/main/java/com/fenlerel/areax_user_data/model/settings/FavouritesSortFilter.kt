/*
 * Moshi-mapped favourites settings: one platform number plus an optional tag filter.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class FavouritesSortFilter(
    @Json(name = "platform") val platform: Int?,
    @Json(name = "tag_filter") val tags: TagsSortFilter?,
)
