package com.fenlerel.core_networking.dto.request.areax.user.psn_list.list

import com.squareup.moshi.Json

/**
 * Moshi leaves out a null id unless serializeNulls is set. config and filter are Strings, so they
 * go out as quoted JSON strings, not nested objects.
 */
data class ReqPsnList(
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "icon") val icon: Int,
    @field:Json(name = "userId") val userId: String,
    @field:Json(name = "config") val configJson: String,
    @field:Json(name = "listDescription") val description: String,
    @field:Json(name = "ranked") val ranked: Boolean,
    @field:Json(name = "displayType") val displayType: Int,
    @field:Json(name = "listType") val listType: Int,
    @field:Json(name = "filter") val filterJson: String,
    @field:Json(name = "isPublic") val isPublic: Boolean
)
