/*
 * Moshi model of one tag link; each property reads the JSON key named in its annotation and is
 * null if absent.
 */
package com.fenlerel.core_networking.dto.response.areax.tag

import com.squareup.moshi.Json

data class RspListTagLink(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "tagId") val tagId: String?,
    @Json(name = "itemId") val itemId: String?,
    @Json(name = "itemParentId") val itemParentId: String?,
    @Json(name = "itemType") val itemType: Int?,
)
