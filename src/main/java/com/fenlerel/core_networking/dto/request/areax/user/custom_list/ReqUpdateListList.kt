/*
 * Moshi payload for an existing list, identified by id; unlike the create payload, it sends
 * "layout" instead of "ratingType" and adds "games".
 */
package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

/**
 * gameIds travels as a single String under "games", not as a JSON array, and config stays a
 * nullable string.
 */
data class ReqUpdateListList(

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "listDescription")
    val description: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "games")
    val gameIds: String,

    @Json(name = "isPublic")
    val isPublic: Boolean,

    @Json(name = "icon")
    val icon: Int,

    @Json(name = "layout")
    val layout: Int,

    @Json(name = "displayType")
    val displayType: Int,

    @Json(name = "ranked")
    val ranked: Boolean,

    @Json(name = "orderType")
    val orderType: Int,

    @Json(name = "config")
    val displayConfigJsonStr: String?

)
