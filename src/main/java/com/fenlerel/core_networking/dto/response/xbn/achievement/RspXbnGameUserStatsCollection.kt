/*
 * Moshi reads one stat list and its lowercase arrange-by keys; any absent key leaves its field
 * null.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnGameUserStatsCollection(
    @Json(name = "arrangebyfield")
    val arrangeByField: String?,
    @Json(name = "arrangebyfieldid")
    val arrangeByFieldId: String?,
    @Json(name = "stats")
    val stats: List<RspXbnGameUserStat>?
)
