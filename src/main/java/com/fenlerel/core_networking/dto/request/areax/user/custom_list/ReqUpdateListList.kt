package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

/**
 * Unlike ReqCreateListList, this carries the list's own "id", sends "layout" instead of
 * "ratingType", and puts game ids in one "games" string.
 */
data class ReqUpdateListList(

    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "name")
    val name: String,

    @field:Json(name = "listDescription")
    val description: String,

    @field:Json(name = "userId")
    val userId: String,

    @field:Json(name = "games")
    val gameIds: String,

    @field:Json(name = "isPublic")
    val isPublic: Boolean,

    @field:Json(name = "icon")
    val icon: Int,

    @field:Json(name = "layout")
    val layout: Int,

    @field:Json(name = "displayType")
    val displayType: Int,

    @field:Json(name = "ranked")
    val ranked: Boolean,

    @field:Json(name = "orderType")
    val orderType: Int,

    @field:Json(name = "config")
    val displayConfigJsonStr: String?

)
