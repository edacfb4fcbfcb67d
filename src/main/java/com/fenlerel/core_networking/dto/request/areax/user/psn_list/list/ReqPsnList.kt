/*
 * Full list description carried inside create and update requests; Moshi maps it to camelCase JSON
 * keys, some of which differ from the Kotlin property names.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.list

import com.squareup.moshi.Json

data class ReqPsnList(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: Int,
    @Json(name = "userId") val userId: String,
    @Json(name = "config") val configJson: String,
    @Json(name = "listDescription") val description: String,
    @Json(name = "ranked") val ranked: Boolean,
    @Json(name = "displayType") val displayType: Int,
    @Json(name = "listType") val listType: Int,
    @Json(name = "filter") val filterJson: String,
    @Json(name = "isPublic") val isPublic: Boolean
)
