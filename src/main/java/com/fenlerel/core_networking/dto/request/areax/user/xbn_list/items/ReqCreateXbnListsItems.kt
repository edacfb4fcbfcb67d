package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

/**
 * Used to create list items
 */
data class ReqCreateXbnListsItems(
    /* userId */
    @Json(name = "id")
    val userId: String,

    @Json(name = "items")
    val items: List<ReqXbnListItem>,
)
