/*
 * Moshi request body carrying a user id under "id" and the list to write.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list

import com.squareup.moshi.Json

data class ReqUpdateXbnList(
    @Json(name = "id")
    val userId: String,
    @Json(name = "list")
    val list: ReqXbnList,
)
