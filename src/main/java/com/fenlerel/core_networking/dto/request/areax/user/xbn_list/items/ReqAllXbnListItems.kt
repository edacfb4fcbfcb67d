package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

/**
 * Moshi writes userId under the JSON key "id", not "userId".
 */
data class ReqAllXbnListItems(
    /* userId */
    @field:Json(name = "id")
    val userId: String,

    @field:Json(name = "page")
    val page: Int,

    @field:Json(name = "pageSize")
    val pageSize: Int,
)
