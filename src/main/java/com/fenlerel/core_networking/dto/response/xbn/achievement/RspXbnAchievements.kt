/*
 * Moshi model of one page of achievements together with its paging info.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnAchievements(
    @Json(name = "pagingInfo") val pagingInfo: RspXbnPagingInfo?,
    @Json(name = "achievements") val achievements: List<RspXbnAchievement>?,
)
