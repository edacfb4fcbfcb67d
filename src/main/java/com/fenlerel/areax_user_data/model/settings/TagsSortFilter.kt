/*
 * Groups tag filters; the JSON key "filter" maps to the operator property.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class TagsSortFilter(
    @Json(name = "tags") val tags: List<TagSortFilter>,
    @Json(name = "filter") val operator: Int
)
