package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

/**
 * listId is sent here in camelCase and again inside each item as "list_id".
 */
data class ReqBulkCreateXbnListItems(
    /* userId */
    @field:Json(name = "id")
    val userId: String,

    @field:Json(name = "listId")
    val listId: String,

    @field:Json(name = "items")
    val items: List<ReqXbnListItem>,
)
