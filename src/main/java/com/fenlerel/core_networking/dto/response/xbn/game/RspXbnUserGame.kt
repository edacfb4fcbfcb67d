/*
 * Moshi maps one title entry from the user's game list onto these nullable properties, renaming
 * keys such as titleId and displayImage, and nests the achievement summary and title history
 * objects.
 */
package com.fenlerel.core_networking.dto.response.xbn.game

import com.squareup.moshi.Json

data class RspXbnUserGame(
    @Json(name = "name")
    val name: String?,
    @Json(name = "titleId")
    val id: String?,
    @Json(name = "displayImage")
    val imageUrl: String?,
    @Json(name = "achievement")
    val userSummary: RspXbnUserGameAchievementSummary?,
    @Json(name = "devices")
    val devices: List<String>?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "modernTitleId")
    val modernTitleId: String?,
    @Json(name = "titleHistory")
    val titleHistory: RspXbnUserGameTitleHistory?,
    @Json(name = "bingId")
    val bingId: String?
)
