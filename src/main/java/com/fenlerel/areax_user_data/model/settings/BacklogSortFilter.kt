/*
 * Moshi-mapped backlog settings: one platform number plus an optional tag filter.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class BacklogSortFilter(
    @Json(name = "platform") val platform: Int?,
    @Json(name = "tag_filter") val tags: TagsSortFilter?,
)
