/*
 * Moshi request body pairing a user id, sent under "id", with a list.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list

import com.squareup.moshi.Json

data class ReqCreateXbnList(
    @Json(name = "id")
    val userId: String,
    @Json(name = "list")
    val list: ReqXbnList
)
