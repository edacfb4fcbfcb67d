/*
 * Moshi request body that sends a user id under the JSON key "id", along with paging values.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

data class ReqAllXbnListItems(
    /* userId */
    @Json(name = "id")
    val userId: String,

    @Json(name = "page")
    val page: Int,

    @Json(name = "pageSize")
    val pageSize: Int,
)
