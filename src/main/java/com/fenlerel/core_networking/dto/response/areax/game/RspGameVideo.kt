/*
 * Moshi model for one game video; url reads the JSON key youtubeId, and createdAt needs a Moshi
 * Date adapter to decode.
 */
package com.fenlerel.core_networking.dto.response.areax.game

import com.squareup.moshi.Json
import java.util.Date

data class RspGameVideo(
    @Json (name = "id") val id: String?,
    @Json (name = "title") val title: String?,
    @Json (name = "videoType") val videoType: Int?,
    @Json (name = "youtubeId") val url: String?,
    @Json (name = "gameId") val gameId: String?,
    @Json (name = "createdAt") val createdAt: Date?,
)
