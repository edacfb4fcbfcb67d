/*
 * Describes a list belonging to a user, decoded by Moshi, with every field nullable.
 */
package com.fenlerel.core_networking.dto.response.areax.user.psn_list

import com.squareup.moshi.Json

/**
 * The config and filter values stay as plain strings in configJson and filterJson; this class does
 * not decode them into objects.
 */
data class RspPsnList(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "icon") val icon: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "config") val configJson: String?,
    @Json(name = "listDescription") val description: String?,
    @Json(name = "ranked") val ranked: Boolean?,
    @Json(name = "displayType") val displayType: Int?,
    @Json(name = "listType") val listType: Int?,
    @Json(name = "filter") val filterJson: String?,
)
