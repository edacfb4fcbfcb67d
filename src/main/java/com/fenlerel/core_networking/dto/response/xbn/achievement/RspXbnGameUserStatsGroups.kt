/*
 * Holds groups, each nesting their own stat lists, plus stat lists read outside any group.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnGameUserStatsGroups(
    @Json(name = "groups")
    val groups: List<RspXbnGameUserStatsGroup>?,
    @Json(name = "statlistscollection")
    val stats: List<RspXbnGameUserStatsCollection>?
)
