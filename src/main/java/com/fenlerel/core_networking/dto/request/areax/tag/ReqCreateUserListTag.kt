/*
 * Moshi request body for creating a named, colored user tag, with userId sent as id.
 */
package com.fenlerel.core_networking.dto.request.areax.tag

import com.squareup.moshi.Json

data class ReqCreateUserListTag(
    @Json(name = "id")
    val userId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "color")
    val color: String,
)
