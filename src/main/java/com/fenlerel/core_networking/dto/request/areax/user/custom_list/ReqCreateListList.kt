package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

/**
 * Property and key names differ: description is sent as "listDescription", and config travels as a
 * JSON string, not a nested object.
 */
data class ReqCreateListList(

    @field:Json(name = "name")
    val name: String,

    @field:Json(name = "listDescription")
    val description: String,

    @field:Json(name = "userId")
    val userId: String,

    @field:Json(name = "isPublic")
    val isPublic: Boolean,

    @field:Json(name = "icon")
    val icon: Int,

    @field:Json(name = "ratingType")
    val ratingType: Int,

    @field:Json(name = "displayType")
    val displayType: Int,

    @field:Json(name = "ranked")
    val ranked: Boolean,

    @field:Json(name = "orderType")
    val orderType: Int,

    @field:Json(name = "config")
    val displayConfigJsonStr: String?

)
