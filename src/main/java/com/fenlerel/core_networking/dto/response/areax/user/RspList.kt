/*
 * Moshi model of a user list that maps its JSON keys onto renamed properties; every field is
 * nullable.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

/**
 * The "games" key arrives as one String rather than a list, and "config" is also kept as an
 * unparsed String, so callers must parse both themselves.
 */
data class RspList(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "games") val gameIdsString: String?,
    @Json(name = "isPublic") val isPublic: Boolean?,
    @Json(name = "icon") val iconType: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "layout") val layout: Int?,
    @Json(name = "displayType") val displayType: Int?,
    @Json(name = "orderType") val orderType: Int?,
    @Json(name = "ranked") val ranked: Boolean?,
    @Json(name = "listDescription") val description: String?,
    @Json(name = "like_count") val likeCounter: Int?,
    @Json(name = "config") val displayConfigJsonStr: String?,
)
