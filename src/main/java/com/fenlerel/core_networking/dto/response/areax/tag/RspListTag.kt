/*
 * Moshi model of one list tag; every field is nullable, so a missing JSON key decodes as null.
 */
package com.fenlerel.core_networking.dto.response.areax.tag

import com.squareup.moshi.Json

data class RspListTag(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "color") val colorHex: String?,
    @Json(name = "links") val links: List<RspListTagLink>?,
)
