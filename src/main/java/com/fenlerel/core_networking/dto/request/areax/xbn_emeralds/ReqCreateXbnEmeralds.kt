/*
 * Moshi request body sending a user's emeralds as a list under the JSON key "medals".
 */
package com.fenlerel.core_networking.dto.request.areax.xbn_emeralds

import com.squareup.moshi.Json

data class ReqCreateXbnEmeralds(
    @Json(name = "id")
    val userId: String,
    @Json(name = "medals")
    val emeralds: List<ReqXbnEmerald>
)
