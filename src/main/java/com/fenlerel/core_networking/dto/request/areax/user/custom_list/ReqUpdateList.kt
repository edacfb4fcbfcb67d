/*
 * Moshi request body that pairs the user id, sent as "id", with a list-update payload.
 */
package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

data class ReqUpdateList(

    @Json(name = "id")
    val userId: String,

    @Json(name = "list")
    val list: ReqUpdateListList
)
