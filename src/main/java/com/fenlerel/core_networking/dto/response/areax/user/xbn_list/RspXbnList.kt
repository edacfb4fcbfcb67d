/*
 * Moshi response model for a list; each JSON key is bound through @Json, so "config" and
 * "listDescription" map onto renamed properties.
 */
package com.fenlerel.core_networking.dto.response.areax.user.xbn_list

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a JSON null decodes without error; config and filter arrive as plain
 * strings, not nested objects.
 */
data class RspXbnList(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "icon") val icon: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "config") val configJson: String?,
    @Json(name = "listDescription") val description: String?,
    @Json(name = "ranked") val ranked: Boolean?,
    @Json(name = "displayType") val displayType: Int?,
    @Json(name = "listType") val listType: Int?,
    @Json(name = "filter") val filterJson: String?
)
