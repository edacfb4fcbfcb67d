/*
 * Holds the achievement and gamerscore progress that Moshi reads from a title's achievement
 * object; every count is a nullable Int, so a JSON null stays null.
 */
package com.fenlerel.core_networking.dto.response.xbn.game

import com.squareup.moshi.Json

data class RspXbnUserGameAchievementSummary(
    @Json(name = "currentAchievements")
    val currentAchievements: Int?,
    @Json(name = "totalAchievements")
    val totalAchievements: Int?,
    @Json(name = "currentGamerscore")
    val currentGamerscore: Int?,
    @Json(name = "totalGamerscore")
    val totalGamerscore: Int?,
    @Json(name = "progressPercentage")
    val progressPercentage: Int?,
    @Json(name = "sourceVersion")
    val sourceVersion: Int?
)
