/*
 * One backlog reorder entry pairing an item id with a position.
 */
package com.fenlerel.core_networking.dto.request.areax.user.backlog

import com.squareup.moshi.Json

data class ReqReorderBacklogItem(
    @Json(name = "id") val id: String,
    @Json(name = "position") val position: Int,
)
