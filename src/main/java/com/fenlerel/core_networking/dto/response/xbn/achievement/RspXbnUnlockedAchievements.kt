/*
 * Moshi maps one page of unlocked achievements into this: the achievement list and paging info,
 * both nullable.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnUnlockedAchievements(
    @Json(name = "achievements")
    val achievements: List<RspXbnUnlockedAchievement>?,

    @Json(name = "pagingInfo")
    val pagingInfo: RspXbnPagingInfo?,
)
