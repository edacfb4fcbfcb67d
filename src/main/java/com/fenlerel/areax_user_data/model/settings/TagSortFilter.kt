/*
 * One tag in a filter, with a non-null id, name and integer filter value.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class TagSortFilter(
    @Json(name = "tagId") val tagId: String,
    @Json(name = "tagName") val tagName: String,
    @Json(name = "filter") val filter: Int
)
