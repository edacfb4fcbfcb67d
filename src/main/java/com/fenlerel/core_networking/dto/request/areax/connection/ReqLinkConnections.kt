/*
 * Pairs a required user id with optional psnIds, xbnIds and steamIds lists.
 */
package com.fenlerel.core_networking.dto.request.areax.connection

import com.squareup.moshi.Json

data class ReqLinkConnections(
    @Json(name = "id") val userId: String,
    @Json(name = "psnIds") val psnIds: List<String>? = null,
    @Json(name = "xbnIds") val xbnIds: List<String>? = null,
    @Json(name = "steamIds") val steamIds: List<String>? = null
)
