/*
 * Moshi-mapped friends settings that carry nothing but an optional tag filter.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class PSNFriendsSortFilter(
    @Json(name = "tag_filter") val tags: TagsSortFilter?,
)
