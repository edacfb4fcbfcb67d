/*
 * Moshi list payload nested in both the create and update request bodies; some Kotlin names differ
 * from their JSON keys, such as description sent as "listDescription".
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list

import com.squareup.moshi.Json

/**
 * configJson and filterJson are plain Strings, so Moshi writes them as quoted string values, not
 * nested objects.
 */
data class ReqXbnList(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: Int,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "config")
    val configJson: String,
    @Json(name = "listDescription")
    val description: String,
    @Json(name = "ranked")
    val ranked: Boolean,
    @Json(name = "displayType")
    val displayType: Int,
    @Json(name = "listType")
    val listType: Int,
    @Json(name = "filter")
    val filterJson: String,
    @Json(name = "isPublic")
    val isPublic: Boolean
)
