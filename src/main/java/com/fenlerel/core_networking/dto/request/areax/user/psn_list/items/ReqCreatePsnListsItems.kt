/*
 * Moshi request body holding ReqPsnListItem entries with no listId, with userId written as id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqCreatePsnListsItems(
    @Json(name = "id")
    val userId: String,
    @Json(name = "items")
    val items: List<ReqPsnListItem>
)
