/*
 * Moshi request body that sends a user id under the key "id", a list id, and a batch of full item
 * records.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

data class ReqBulkCreateXbnListItems(
    /* userId */
    @Json(name = "id")
    val userId: String,

    @Json(name = "listId")
    val listId: String,

    @Json(name = "items")
    val items: List<ReqXbnListItem>,
)
