/*
 * Reorder request body: the user's id, written under JSON key id, plus each item with its new
 * position.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqReorderPsnListItems(
    @Json(name = "id") val userId: String,
    @Json(name = "items") val items: List<ReqReorderPsnListItem>
)
