/*
 * Moshi-mapped collection settings: a sort code, platforms held as one string, and a tag filter.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class CollectionSortFilter(
    @Json(name = "sort") val sortType: Int?,
    @Json(name = "platforms") val platformsCsv: String?,
    @Json(name = "tag_filter") val tags: TagsSortFilter?,
)
