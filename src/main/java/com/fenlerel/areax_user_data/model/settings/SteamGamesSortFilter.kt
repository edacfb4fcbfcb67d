/*
 * Wraps a single nullable tag filter for Steam games under "tag_filter".
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class SteamGamesSortFilter(
    @Json(name = "tag_filter") val tags: TagsSortFilter?
)
