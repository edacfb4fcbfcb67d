/*
 * Moshi payload describing a list to create, where several Kotlin names differ from the JSON keys:
 * description is sent as "listDescription" and displayConfigJsonStr as "config".
 */
package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

/**
 * The icon, ratingType, displayType and orderType values are plain Ints, and config may be null.
 */
data class ReqCreateListList(

    @Json(name = "name")
    val name: String,

    @Json(name = "listDescription")
    val description: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "isPublic")
    val isPublic: Boolean,

    @Json(name = "icon")
    val icon: Int,

    @Json(name = "ratingType")
    val ratingType: Int,

    @Json(name = "displayType")
    val displayType: Int,

    @Json(name = "ranked")
    val ranked: Boolean,

    @Json(name = "orderType")
    val orderType: Int,

    @Json(name = "config")
    val displayConfigJsonStr: String?

)
