/*
 * Maps one named media asset, holding its type and URL, from an achievement response.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnAchievementAsset(
    @Json(name = "name")
    val id: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "url")
    val url: String?,
)
