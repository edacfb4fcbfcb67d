/*
 * Moshi reads a named group, its titleid, and its statlistscollection key into stats.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnGameUserStatsGroup(
    @Json(name = "name")
    val name: String?,
    @Json(name = "titleid")
    val titleId: String?,
    @Json(name = "statlistscollection")
    val stats: List<RspXbnGameUserStatsCollection>?
)
