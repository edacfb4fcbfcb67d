/*
 * Moshi-mapped platinum-list settings: sort code, platforms, rarities and tag filter.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class PSNPlatinumsSortFilter(
    @Json(name = "sort") val sortType: Int?,
    @Json(name = "platforms") val platformsCsv: String?,
    @Json(name = "rarities") val raritiesCsv: String?,
    @Json(name = "tag_filter") val tags: TagsSortFilter?,
)
