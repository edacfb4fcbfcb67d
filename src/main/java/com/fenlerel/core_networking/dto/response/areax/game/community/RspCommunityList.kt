/*
 * Holds one community game list as Moshi decodes it from JSON, together with the profile of the
 * user who owns it.
 */
package com.fenlerel.core_networking.dto.response.areax.game.community

import com.squareup.moshi.Json

data class RspCommunityList(
    @Json(name = "username")
    val username: String?,
    @Json(name = "avatar_id")
    val avatarId: Int?,
    @Json(name = "proTier")
    val premiumTier: Int?,
    @Json(name = "id")
    val listId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "games")
    val gameIdsString: String?,
    @Json(name = "isPublic")
    val isPublic: Boolean?,
    @Json(name = "icon")
    val iconType: Int?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "layout")
    val layoutType: Int?,
    @Json(name = "displayType")
    val displayType: Int?,
    @Json(name = "orderType")
    val orderType: Int?,
    @Json(name = "ranked")
    val ranked: Boolean?,
    @Json(name = "listDescription")
    val description: String?,
    @Json(name = "like_count")
    val likeCounter: Int?
)
