/*
 * Moshi request body with userId, written as id, and its ReqPsnListItem entries under the items
 * key.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqDeletePsnItems(
    @Json(name = "id")
    val userId: String,
    @Json(name = "items")
    val items: List<ReqPsnListItem>
)
