package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

/**
 * Used to create list items
 */
data class ReqCreateXbnListsItems(
    /* userId */
    @field:Json(name = "id")
    val userId: String,

    @field:Json(name = "items")
    val items: List<ReqXbnListItem>,
)
