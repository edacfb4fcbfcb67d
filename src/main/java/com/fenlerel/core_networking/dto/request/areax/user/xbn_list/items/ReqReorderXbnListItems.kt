/*
 * Moshi request body that sends a user id under the key "id" with a list of reorder entries.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

data class ReqReorderXbnListItems(
    /* userId */
    @Json(name = "id")
    val userId: String,

    @Json(name = "items")
    val items: List<ReqReorderXbnListItem>,
)
