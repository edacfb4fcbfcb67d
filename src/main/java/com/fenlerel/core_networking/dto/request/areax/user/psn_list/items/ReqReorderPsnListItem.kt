/*
 * One item id paired with its new position, used as an element of a reorder request.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqReorderPsnListItem(
    @Json(name = "id") val id: String,
    @Json(name = "position") val position: Int
)
