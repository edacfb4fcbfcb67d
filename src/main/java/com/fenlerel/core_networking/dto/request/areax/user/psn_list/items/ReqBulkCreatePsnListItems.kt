/*
 * Moshi request body carrying ReqPsnListItem entries together with a listId, with userId written
 * under the JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqBulkCreatePsnListItems(
    @Json(name = "id")
    val userId: String,
    @Json(name = "listId")
    val listId: String,
    @Json(name = "items")
    val items: List<ReqPsnListItem>
)
